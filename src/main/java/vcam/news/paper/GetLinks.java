/*
 * Resolves the display name of a news source into the address to open, with separate phone and
 * tablet variants. The single static method first decides from stored preferences whether tablet
 * mode applies. It then walks a fixed chain of known names, each with a hardcoded default address
 * that a stored preference can replace. "Webbrowser" comes back unchanged. Any other name is
 * looked up in a user-defined custom list kept as one delimited preference string. Preferences are
 * only read here, never written.
 */
package vcam.news.paper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no state; all behaviour lives in the one static method, so every call depends only on its
 * arguments and the current preference values.
 */
public class GetLinks
{

	/**
	 * NewsPaper and sharedPrefs must be non-null, since both are dereferenced before any check.
	 * The result is a known source's address (default or overridden), the literal "Webbrowser", a
	 * link taken from a custom entry, or the trimmed name itself when nothing matches.
	 */
	public static String Link(String NewsPaper, SharedPreferences sharedPrefs, Context context)
	{
		// Stays false unless the preference test below selects tablet mode; it only chooses which
		// preference key each known branch reads.
		Boolean Tablet = false;
		String URL = NewsPaper;
		
		// Because && binds tighter than ||, this is true when Force_Tablet is "Tablet", or when
		// Force_Tablet is "Auto" (or missing) and Phone_Tablet is "Tablet". For example,
		// Phone_Tablet "Tablet" with Force_Tablet "Phone" gives false, and a missing Phone_Tablet
		// in auto mode also gives false.
		if (sharedPrefs.getString("Phone_Tablet", "").equals("Tablet") && sharedPrefs.getString("Force_Tablet", "Auto").equals("Auto") || sharedPrefs.getString("Force_Tablet", "Auto").equals("Tablet"))
			Tablet = true;
		
		// Every known branch follows the same two steps: assign the hardcoded default, then pass
		// it as the fallback to getString. A stored value under the branch's key wins, and an
		// absent key returns the default. Key suffixes do not always match the display name, e.g.
		// "24 heures" uses "heures".
		if (NewsPaper.equals("20 Minuten"))
		{
			if (Tablet)
			{
				URL = "https://www.20min.ch";
				// Tablet keys are prefixed "NewsPaper_Tablet_HTTP_" and phone keys
				// "NewsPaper_HTTP_", so the two variants of one source can be overridden
				// independently.
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "20min", URL);
			}
			else
			{
				URL = "https://www.20min.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "20min", URL);
			}
		}
		else if (NewsPaper.equals("24 heures"))
		{
			if (Tablet)
			{
				URL = "https://www.24heures.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "heures", URL);
			}
			else
			{
				URL = "https://www.24heures.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "heures", URL);
			}
		}
		else if (NewsPaper.equals("Aargauer Zeitung"))
		{
			if (Tablet)
			{
				URL = "https://www.aargauerzeitung.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "aargauerzeitung", URL);
			}
			else
			{
				URL = "https://www.aargauerzeitung.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "aargauerzeitung", URL);
			}
		}
		else if (NewsPaper.equals("Arc Info"))
		{
			if (Tablet)
			{
				URL = "https://www.arcinfo.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "arcinfo", URL);
			}
			else
			{
				URL = "https://www.arcinfo.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "arcinfo", URL);
			}
		}
		else if (NewsPaper.equals("Basellandschaftliche"))
		{
			if (Tablet)
			{
				URL = "https://www.basellandschaftlichezeitung.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "basel", URL);
			}
			else
			{
				URL = "https://www.basellandschaftlichezeitung.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "basel", URL);
			}
		}
		else if (NewsPaper.equals("Basler Zeitung"))
		{
			if (Tablet)
			{
				URL = "https://bazonline.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "bazonline", URL);
			}
			else
			{
				URL = "https://bazonline.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "bazonline", URL);
			}
		}
		else if (NewsPaper.equals("Berner Zeitung"))
		{
			if (Tablet)
			{
				URL = "https://www.bernerzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "bernerzeitung", URL);
			}
			else
			{
				URL = "https://www.bernerzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "bernerzeitung", URL);
			}
		}
		else if (NewsPaper.equals("Bieler Tagblatt"))
		{
			if (Tablet)
			{
				URL = "http://www.bielertagblatt.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "bielertagblatt", URL);
			}
			else
			{
				URL = "http://www.bielertagblatt.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "bielertagblatt", URL);
			}
		}
		else if (NewsPaper.equals("Blick"))
		{
			if (Tablet)
			{
				URL = "https://www.blick.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "blick", URL);
			}
			else
			{
				URL = "https://www.blick.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "blick", URL);
			}
		}
		else if (NewsPaper.equals("Cash"))
		{
			if (Tablet)
			{
				URL = "https://www.cash.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "cash", URL);
			}
			else
			{
				URL = "https://www.cash.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "cash", URL);
			}
		}
		else if (NewsPaper.equals("Corriere del Ticino"))
		{
			if (Tablet)
			{
				URL = "https://www.cdt.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "cdt", URL);
			}
			else
			{
				URL = "https://www.cdt.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "cdt", URL);
			}
		}
		else if (NewsPaper.equals("Der Bund"))
		{
			if (Tablet)
			{
				URL = "https://derbund.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "derbund", URL);
			}
			else
			{
				URL = "https://derbund.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "derbund", URL);
			}
		}
		else if (NewsPaper.equals("S\u00fcedostschweiz"))
		{
			if (Tablet)
			{
				URL = "https://www.suedostschweiz.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "suedostschweiz", URL);
			}
			else
			{
				URL = "https://www.suedostschweiz.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "suedostschweiz", URL);
			}
		}
		else if (NewsPaper.equals("Die Weltwoche"))
		{
			if (Tablet)
			{
				URL = "https://www.weltwoche.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "weltwoche", URL);
			}
			else
			{
				URL = "https://www.weltwoche.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "weltwoche", URL);
			}
		}
		else if (NewsPaper.equals("Femina.ch"))
		{
			if (Tablet)
			{
				URL = "https://www.femina.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "femina", URL);
			}
			else
			{
				URL = "https://www.femina.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "femina", URL);
			}
		}
		else if (NewsPaper.equals("Finanz und Wirtschaft"))
		{
			if (Tablet)
			{
				URL = "https://www.fuw.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "fuw", URL);
			}
			else
			{
				URL = "https://www.fuw.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "fuw", URL);
			}
		}
		else if (NewsPaper.equals("GMX.ch"))
		{
			if (Tablet)
			{
				URL = "https://www.gmx.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "GMX", URL);
			}
			else
			{
				URL = "https://www.gmx.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "GMX", URL);
			}
		}
		else if (NewsPaper.equals("Google News"))
		{
			if (Tablet)
			{
				URL = "https://news.google.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "googlech", URL);
			}
			else
			{
				URL = "https://news.google.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "googlech", URL);
			}
		}
		else if (NewsPaper.equals("Journal du Jura"))
		{
			if (Tablet)
			{
				URL = "https://www.journaldujura.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "journaldujura", URL);
			}
			else
			{
				URL = "https://www.journaldujura.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "journaldujura", URL);
			}
		}
		else if (NewsPaper.equals("Jungfrau Zeitung"))
		{
			if (Tablet)
			{
				URL = "https://www.jungfrauzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "jungfrauzeitung", URL);
			}
			else
			{
				URL = "https://www.jungfrauzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "jungfrauzeitung", URL);
			}
		}
		else if (NewsPaper.equals("Landbote"))
		{
			if (Tablet)
			{
				URL = "https://www.landbote.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "landbote", URL);
			}
			else
			{
				URL = "https://www.landbote.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "landbote", URL);
			}
		}
		else if (NewsPaper.equals("Le Matin Bleu"))
		{
			if (Tablet)
			{
				URL = "https://www.lematin.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "lematin", URL);
			}
			else
			{
				URL = "https://www.lematin.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "lematin", URL);
			}
		}
		else if (NewsPaper.equals("Le Nouvelliste"))
		{
			if (Tablet)
			{
				URL = "https://www.lenouvelliste.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "lenouvelliste", URL);
			}
			else
			{
				URL = "https://www.lenouvelliste.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "lenouvelliste", URL);
			}
		}
		else if (NewsPaper.equals("Le Temps"))
		{
			if (Tablet)
			{
				URL = "https://www.letemps.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "letemps", URL);
			}
			else
			{
				URL = "https://www.letemps.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "letemps", URL);
			}
		}
		else if (NewsPaper.equals("Luzerner Zeitung"))
		{
			if (Tablet)
			{
				URL = "https://www.luzernerzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "luzerner", URL);
			}
			else
			{
				URL = "https://www.luzernerzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "luzerner", URL);
			}
		}
		else if (NewsPaper.equals("Moneycab"))
		{
			if (Tablet)
			{
				URL = "https://www.moneycab.com/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "moneycab", URL);
			}
			else
			{
				URL = "https://www.moneycab.com/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "moneycab", URL);
			}
		}
		else if (NewsPaper.equals("Neue Zürcher Zeitung"))
		{
			if (Tablet)
			{
				URL = "https://www.nzz.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "nzz", URL);
			}
			else
			{
				URL = "https://www.nzz.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "nzz", URL);
			}
		}
		else if (NewsPaper.equals("Schweizer Fernsehen"))
		{
			// This source shares its default address with "SRF.ch" below but reads the "sf" keys
			// instead of "srf", so an override stored for one does not affect the other.
			if (Tablet)
			{
				URL = "https://www.srf.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "sf", URL);
			}
			else
			{
				URL = "https://www.srf.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "sf", URL);
			}
		}
		else if (NewsPaper.equals("SRF.ch"))
		{
			if (Tablet)
			{
				URL = "https://www.srf.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "srf", URL);
			}
			else
			{
				URL = "https://www.srf.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "srf", URL);
			}
		}
		else if (NewsPaper.equals("Tagblatt.ch"))
		{
			if (Tablet)
			{
				URL = "https://www.tagblatt.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "tagblatt", URL);
			}
			else
			{
				URL = "https://www.tagblatt.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "tagblatt", URL);
			}
		}
		else if (NewsPaper.equals("Swisscom News"))
		{
			if (Tablet)
			{
				URL = "https://www.bluewin.ch/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "swisscom", URL);
			}
			else
			{
				URL = "https://www.bluewin.ch/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "swisscom", URL);
			}
		}
		else if (NewsPaper.equals("Swiss Info French"))
		{
			if (Tablet)
			{
				URL = "https://www.swissinfo.ch/fre/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "swissinfofre", URL);
			}
			else
			{
				URL = "https://www.swissinfo.ch/fre/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "swissinfofre", URL);
			}
		}
		else if (NewsPaper.equals("Swiss Info German"))
		{
			if (Tablet)
			{
				URL = "https://www.swissinfo.ch/ger/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "swissinfoger", URL);
			}
			else
			{
				URL = "https://www.swissinfo.ch/ger/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "swissinfoger", URL);
			}
		}
		else if (NewsPaper.equals("Swiss Info Italiano"))
		{
			if (Tablet)
			{
				URL = "https://www.swissinfo.ch/ita/";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "swissinfoita", URL);
			}
			else
			{
				URL = "https://www.swissinfo.ch/ita/";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "swissinfoita", URL);
			}
		}
		else if (NewsPaper.equals("Tages-Anzeiger"))
		{
			if (Tablet)
			{
				URL = "https://www.tagesanzeiger.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "tagesanzeiger", URL);
			}
			else
			{
				URL = "https://www.tagesanzeiger.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "tagesanzeiger", URL);
			}
		}
		else if (NewsPaper.equals("Thurgauer Zeitung"))
		{
			if (Tablet)
			{
				URL = "http://www.thurgauerzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "thurgauer", URL);
			}
			else
			{
				URL = "http://www.thurgauerzeitung.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "thurgauer", URL);
			}
		}
		else if (NewsPaper.equals("Ticinonline"))
		{
			if (Tablet)
			{
				URL = "https://www.tio.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "ticinonline", URL);
			}
			else
			{
				URL = "https://www.tio.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "ticinonline", URL);
			}
		}
		else if (NewsPaper.equals("Tribune de Genève"))
		{
			if (Tablet)
			{
				URL = "https://www.tdg.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "tdg", URL);
			}
			else
			{
				URL = "https://www.tdg.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "tdg", URL);
			}
		}
		else if (NewsPaper.equals("Sport.ch"))
		{
			if (Tablet)
			{
				URL = "https://www.sport.ch";
				URL = sharedPrefs.getString("NewsPaper_Tablet_HTTP_" + "sportch", URL);
			}
			else
			{
				URL = "https://www.sport.ch";
				URL = sharedPrefs.getString("NewsPaper_HTTP_" + "sportch", URL);
			}
		}
		else if (NewsPaper.equals("Webbrowser"))
		{
			// Returned as is, with no preference lookup and no tablet distinction, unlike every
			// other known branch.
			URL = "Webbrowser";
		}
		else
		{
			// Drops a single trailing space only; a name ending in two spaces keeps one. The
			// length check keeps charAt from being called with index -1 on an empty name.
			if (NewsPaper.length() > 0 && NewsPaper.charAt(NewsPaper.length() - 1) == ' ')
				NewsPaper = NewsPaper.substring(0, NewsPaper.length() - 1);
			// Serves as the result when no custom entry matches, so an unknown name comes back
			// trimmed of that one space.
			URL = NewsPaper;
			
			// Custom entries are joined by |$|SEPARATOR|$|; the link sits between |$|LINK_START|$| and |$|LINK_END|$|
			String CustomLinks = sharedPrefs.getString("CustomLink", "");
			// A missing preference defaults to "", so the custom lookup is skipped entirely and
			// the name itself is returned.
			if( !CustomLinks.equals("") )
			{
                // The pipes and dollar signs are escaped because both are regex metacharacters;
                // split takes a regular expression, not a plain delimiter.
                String [] results = CustomLinks.split("\\|\\$\\|SEPARATOR\\|\\$\\|");
				// The loop never breaks, so when several entries match, the last matching entry
				// decides the result.
				for (String name : results)
				{
					// Matching is substring containment over the whole entry, link part included,
					// not equality. A name such as "News" matches every entry whose text contains
					// "News" anywhere.
					if (name.contains(NewsPaper))
					{
						// Without a start marker, the entire entry string becomes the result,
						// including any name text it holds.
						if (name.contains("|$|LINK_START|$|"))
						{
							try {
								// The start marker is 16 characters, so this keeps everything
								// after it. For "Name|$|LINK_START|$| L |$|LINK_END|$|" it yields
								// " L |$|LINK_END|$|", which the next line cuts and trims to "L".
								String link = name.substring(name.indexOf("|$|LINK_START|$|") + "|$|LINK_START|$|".length());
								// If the end marker is missing, indexOf returns -1 and substring
								// throws StringIndexOutOfBoundsException, a subclass of the caught
								// type. URL then keeps its previous value, either the trimmed name
								// or an earlier match.
								URL = link.substring(0, link.indexOf("|$|LINK_END|$|")).trim();
							} catch( IndexOutOfBoundsException e ) {}
								
						}
						else
							URL = name;
					}
				}
			}
		}
		// Each branch assigns URL before this point, and the initial value is the unmodified name.
		// The result is therefore never null unless a stored preference value itself is null.
		return URL;
	}
	
}
