/*
 * Rebuilds the ordered list of enabled sources from stored preferences. A single static method
 * reads the saved list string and strips a fixed token. It then walks a fixed sequence of boolean
 * preference flags, appending a display-name token for each flag that is on and missing, and
 * deleting the token for each flag that is off. Each token is a name followed by the
 * "|$|SEPARATOR|$|" marker, so the result is a flat concatenation of entries. The method only
 * reads the preferences and never writes the returned string back.
 */
package vcam.news.paper;

import android.content.SharedPreferences;

/**
 * Stateless holder: all work happens in the static method, so there is no instance data and no
 * call order to respect.
 */
public class GetListName
{
	
	/**
	 * Tokens already saved keep their relative order, and newly enabled entries go to the end in
	 * the order of the checks below. That order matches the key order in
	 * NewsConstans.GetCheckBoxName and the name order in NewsConstans.Papers. Example: stored
	 * "A|$|SEPARATOR|$|B|$|SEPARATOR|$|" with A's flag off, B's on and C newly on gives
	 * "B|$|SEPARATOR|$|C|$|SEPARATOR|$|". The preferences object must be non-null; a missing list
	 * key yields the empty string, so with every flag off the result is empty.
	 */
	public static String NewsNames(SharedPreferences pref)
	{
		// The saved order under "mNewPositions" is the starting point, and its empty default means
		// a first run builds the list purely from the flags, in check order. The fixed token
		// removed next is stripped unconditionally, whatever any flag says.
		String NewsNames = pref.getString("mNewPositions","");
		      
		//Delete
		if (pref.getString("mNewPositions","").contains("Webbrowser|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Webbrowser|$|SEPARATOR|$|",""); 
		   
		//20Minuten
		if (pref.getBoolean("20min",false))
		{
		 // Appending only when absent keeps each token at most once per call, so running the
		 // method again on its own output changes nothing. The contains test matches the whole
		 // token including its trailing marker, not just the name.
		 if (!NewsNames.contains("20 Minuten|$|SEPARATOR|$|")) {NewsNames = NewsNames + "20 Minuten|$|SEPARATOR|$|";} 
		}
		else
		{
		 // The flag defaults to false, so a key that was never stored counts as disabled and its
		 // token is dropped. String.replace removes every occurrence, which also clears duplicates
		 // left in the saved string.
		 if (NewsNames.contains("20 Minuten|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("20 Minuten|$|SEPARATOR|$|",""); 
		}
		  
		//24Heures
		if (pref.getBoolean("heures",false))
		{
		 if (!NewsNames.contains("24 heures|$|SEPARATOR|$|")) {NewsNames = NewsNames + "24 heures|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("24 heures|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("24 heures|$|SEPARATOR|$|",""); 
		}
		  
		//Aargauer Zeitung
		if (pref.getBoolean("aargauerzeitung",false))
		{
		 if (!NewsNames.contains("Aargauer Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Aargauer Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Aargauer Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Aargauer Zeitung|$|SEPARATOR|$|",""); 
		}
		  
		//Arc Info
		if (pref.getBoolean("arcinfo",false))
		{
		 if (!NewsNames.contains("Arc Info|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Arc Info|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Arc Info|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Arc Info|$|SEPARATOR|$|",""); 
		}

		//Basellandschaftliche Zeitung
		if (pref.getBoolean("basel",false))
		{
		 if (!NewsNames.contains("Basellandschaftliche|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Basellandschaftliche|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Basellandschaftliche|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Basellandschaftliche|$|SEPARATOR|$|",""); 
		}
		  
		//Basler Zeitung
		if (pref.getBoolean("bazonline",false))
		{
		 if (!NewsNames.contains("Basler Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Basler Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Basler Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Basler Zeitung|$|SEPARATOR|$|",""); 
		}
		  
		//Berner Zeitung
		if (pref.getBoolean("bernerzeitung",false))
		{
		 if (!NewsNames.contains("Berner Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Berner Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Berner Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Berner Zeitung|$|SEPARATOR|$|",""); 
		}
		  
		//Bieler Tagblatt
		if (pref.getBoolean("bielertagblatt",false))
		{
		 if (!NewsNames.contains("Bieler Tagblatt|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Bieler Tagblatt|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Bieler Tagblatt|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Bieler Tagblatt|$|SEPARATOR|$|",""); 
		}
		  
		//Blick
		if (pref.getBoolean("blick",false))
		{
		 if (!NewsNames.contains("Blick|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Blick|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Blick|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Blick|$|SEPARATOR|$|",""); 
		}
		  
		//Cash
		if (pref.getBoolean("cash",false))
		{
		 if (!NewsNames.contains("Cash|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Cash|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Cash|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Cash|$|SEPARATOR|$|",""); 
		}
		  
		//Corriere del Ticino
		if (pref.getBoolean("cdt",false))
		{
		 if (!NewsNames.contains("Corriere del Ticino|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Corriere del Ticino|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Corriere del Ticino|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Corriere del Ticino|$|SEPARATOR|$|",""); 
		}

		//Der Bund
		if (pref.getBoolean("derbund",false))
		{
		 // Every block reads its flag independently, so only the flag values at call time count,
		 // not the order in which they were written.
		 if (!NewsNames.contains("Der Bund|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Der Bund|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Der Bund|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Der Bund|$|SEPARATOR|$|",""); 
		}
		  
		//Die Südostschweiz
		if (pref.getBoolean("suedostschweiz",false))
		{
		 // This token must stay equal, character for character, to the matching <Name> text in
		 // NewsConstans.Papers, including the escaped letter, so both places must change together.
		 if (!NewsNames.contains("S\u00fcedostschweiz|$|SEPARATOR|$|")) {NewsNames = NewsNames + "S\u00fcedostschweiz|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("S\u00fcedostschweiz|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("S\u00fcedostschweiz|$|SEPARATOR|$|",""); 
		}
		  
		//Die Weltwoche
		if (pref.getBoolean("weltwoche",false))
		{
		 if (!NewsNames.contains("Die Weltwoche|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Die Weltwoche|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Die Weltwoche|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Die Weltwoche|$|SEPARATOR|$|",""); 
		}
		  
		//Femina
		if (pref.getBoolean("femina",false))
		{
		 // Here the flag key and the token name are spelled differently, and the pairing between
		 // them exists only in this block. Renaming the key in GetCheckBoxName or the name in
		 // Papers must be mirrored here.
		 if (!NewsNames.contains("Femina.ch|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Femina.ch|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Femina.ch|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Femina.ch|$|SEPARATOR|$|",""); 
		}
		  
		//Finanz und Wirtschaft
		if (pref.getBoolean("fuw",false))
		{
		 if (!NewsNames.contains("Finanz und Wirtschaft|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Finanz und Wirtschaft|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Finanz und Wirtschaft|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Finanz und Wirtschaft|$|SEPARATOR|$|",""); 
		}
		  
		//GMX
		if (pref.getBoolean("GMX",false))
		{
		 if (!NewsNames.contains("GMX.ch|$|SEPARATOR|$|")) {NewsNames = NewsNames + "GMX.ch|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("GMX.ch|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("GMX.ch|$|SEPARATOR|$|",""); 
		}

		//Google News
		if (pref.getBoolean("googlech",false))
		{
		 if (!NewsNames.contains("Google News|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Google News|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Google News|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Google News|$|SEPARATOR|$|",""); 
		}
		  	
		//Journal du Jura
		if (pref.getBoolean("journaldujura",false))
		{
		 if (!NewsNames.contains("Journal du Jura|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Journal du Jura|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Journal du Jura|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Journal du Jura|$|SEPARATOR|$|",""); 
		}
		  
		//Jungfrau Zeitung
		if (pref.getBoolean("jungfrauzeitung",false))
		{
		 if (!NewsNames.contains("Jungfrau Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Jungfrau Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Jungfrau Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Jungfrau Zeitung|$|SEPARATOR|$|",""); 
		}

		//Der Landbote
		if (pref.getBoolean("landbote",false))
		{
		 // A new source is added with a block like this one in the desired position. That position
		 // only sets where its token lands when first appended, because tokens already saved keep
		 // their place.
		 if (!NewsNames.contains("Landbote|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Landbote|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Landbote|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Landbote|$|SEPARATOR|$|",""); 
		}
		  
		//Le Matin Bleu
		if (pref.getBoolean("lematin",false))
		{
		 if (!NewsNames.contains("Le Matin Bleu|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Le Matin Bleu|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Le Matin Bleu|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Le Matin Bleu|$|SEPARATOR|$|",""); 
		}
		  
		//Le Nouvelliste
		if (pref.getBoolean("lenouvelliste",false))
		{
		 if (!NewsNames.contains("Le Nouvelliste|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Le Nouvelliste|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Le Nouvelliste|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Le Nouvelliste|$|SEPARATOR|$|",""); 
		}
		  
		//Le Temps
		if (pref.getBoolean("letemps",false))
		{
		 if (!NewsNames.contains("Le Temps|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Le Temps|$|SEPARATOR|$|";} 
		}
		else
		{
		 // A token that is present while its flag is on is left untouched where it is, which is
		 // how a user-arranged order survives a rebuild.
		 if (NewsNames.contains("Le Temps|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Le Temps|$|SEPARATOR|$|",""); 
		}
		  
		//Luzerner Zeitung
		if (pref.getBoolean("luzerner",false))
		{
		 if (!NewsNames.contains("Luzerner Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Luzerner Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Luzerner Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Luzerner Zeitung|$|SEPARATOR|$|",""); 
		}

		//MoneyCab
		if (pref.getBoolean("moneycab",false))
		{
		 if (!NewsNames.contains("Moneycab|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Moneycab|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Moneycab|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Moneycab|$|SEPARATOR|$|",""); 
		}
		  
		//Neue Zürcher Zeitung
		if (pref.getBoolean("nzz",false))
		{
		 if (!NewsNames.contains("Neue Z\u00fcrcher Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Neue Z\u00fcrcher Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Neue Z\u00fcrcher Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Neue Z\u00fcrcher Zeitung|$|SEPARATOR|$|",""); 
		}
		  
		//Schweizer Fernsehen
		if (pref.getBoolean("sf",false))
		{
		 if (!NewsNames.contains("Schweizer Fernsehen|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Schweizer Fernsehen|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Schweizer Fernsehen|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Schweizer Fernsehen|$|SEPARATOR|$|",""); 
		}
		  
		//Sport.ch
		if (pref.getBoolean("sportch",false))
		{
		 if (!NewsNames.contains("Sport.ch|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Sport.ch|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Sport.ch|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Sport.ch|$|SEPARATOR|$|",""); 
		}
		  
		//SRF News
		if (pref.getBoolean("srf",false))
		{
		 if (!NewsNames.contains("SRF.ch|$|SEPARATOR|$|")) {NewsNames = NewsNames + "SRF.ch|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("SRF.ch|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("SRF.ch|$|SEPARATOR|$|",""); 
		}
		  
		//Tagblatt.ch
		if (pref.getBoolean("tagblatt",false))
		{
		 if (!NewsNames.contains("Tagblatt.ch|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Tagblatt.ch|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Tagblatt.ch|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Tagblatt.ch|$|SEPARATOR|$|",""); 
		}
		  
		//Swisscom
		if (pref.getBoolean("swisscom",false))
		{
		 if (!NewsNames.contains("Swisscom News|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Swisscom News|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Swisscom News|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Swisscom News|$|SEPARATOR|$|",""); 
		}
		  
		//Swiss Info French
		if (pref.getBoolean("swissinfofre",false))
		{
		 if (!NewsNames.contains("Swiss Info French|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Swiss Info French|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Swiss Info French|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Swiss Info French|$|SEPARATOR|$|",""); 
		}
		  
		//Swiss Info German
		if (pref.getBoolean("swissinfoger",false))
		{
		 if (!NewsNames.contains("Swiss Info German|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Swiss Info German|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Swiss Info German|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Swiss Info German|$|SEPARATOR|$|",""); 
		}
		  
		//Swiss Info Italiano
		if (pref.getBoolean("swissinfoita",false))
		{
		 if (!NewsNames.contains("Swiss Info Italiano|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Swiss Info Italiano|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Swiss Info Italiano|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Swiss Info Italiano|$|SEPARATOR|$|",""); 
		}
		  
		//Tages-Anzeiger
		if (pref.getBoolean("tagesanzeiger",false))
		{
		 // Names may contain spaces, dots or hyphens; the only reserved text is the separator
		 // marker itself, and no name here contains it.
		 if (!NewsNames.contains("Tages-Anzeiger|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Tages-Anzeiger|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Tages-Anzeiger|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Tages-Anzeiger|$|SEPARATOR|$|",""); 
		}
		
		//Thurgauer Zeitung
		if (pref.getBoolean("thurgauer",false))
		{
		 if (!NewsNames.contains("Thurgauer Zeitung|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Thurgauer Zeitung|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Thurgauer Zeitung|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Thurgauer Zeitung|$|SEPARATOR|$|",""); 
		}
		  
		//Ticinonline
		if (pref.getBoolean("ticinonline",false))
		{
		 if (!NewsNames.contains("Ticinonline|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Ticinonline|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Ticinonline|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Ticinonline|$|SEPARATOR|$|",""); 
		}
		  
		//Tribune de Genève
		if (pref.getBoolean("tdg",false))
		{
		 // The Unicode escape is resolved by the Java compiler, so the token's characters do not
		 // depend on the source file's encoding.
		 if (!NewsNames.contains("Tribune de Gen\u00e8ve|$|SEPARATOR|$|")) {NewsNames = NewsNames + "Tribune de Gen\u00e8ve|$|SEPARATOR|$|";} 
		}
		else
		{
		 if (NewsNames.contains("Tribune de Gen\u00e8ve|$|SEPARATOR|$|")) NewsNames = NewsNames.replace("Tribune de Gen\u00e8ve|$|SEPARATOR|$|",""); 
		}
		
		// When the saved string came from this method, the result is empty or ends with the
		// separator marker, because every token carries its own trailing marker. A split on that
		// marker then yields no partial last entry.
		return NewsNames;
	  }

}
