/*
 * Starts the app by showing a Loader screen while ImageResources loads images, then creates Main
 * and an Engine canvas and makes the Engine current. The static fields hold these shared objects
 * so other classes reach them through AppMidlet. SplitText breaks a delimited string into pieces,
 * passing each through TurkceKarakterDuzelt. Exit runs destroyApp before notifyDestroyed, which
 * stops the Engine thread first.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AppMidlet extends MIDlet{

	public static Display m_Display;
	public static Loader m_Loader;
	public static Engine m_Engine;
	public static Main m_Main;	
	public static MIDlet midlet = null;	
	
	public void startApp(){
		// A resume after pauseApp finds this MIDlet set up, its Engine thread still running.
		if(midlet == this) return;
		try {      
			midlet = this;
			m_Display = Display.getDisplay(this);	
			m_Loader = new Loader();
			m_Display.setCurrent(m_Loader);
			ImageResources.loadImages();
			// Main must exist before the Engine is built, because the Engine constructor starts a
			// thread whose loop reads AppMidlet.m_Main at once.
			m_Main = new Main(this);
			m_Engine = new Engine(this);
			m_Display.setCurrent(m_Engine);
		}
		catch (Exception e) {
			System.out.println("Error: " + e);
		}
	}
 
	// Fonksiyonlar

	public static String TurkceKarakterDuzelt(String Veri) {
	 
	    // locale dil destegine gore turkce karakterlerin duzlestirilmesi
	    Veri = Veri.replace((char) 0xF0, '\u011f');
	    Veri = Veri.replace((char) 0xD0, '\u011e');
	    Veri = Veri.replace((char) 0xFE, '\u015f');
	    Veri = Veri.replace((char) 0xDE, '\u015e');
	    Veri = Veri.replace((char) 0xFD, '\u0131');
	    Veri = Veri.replace((char) 0xDD, '\u0130');
	    Veri = Veri.replace((char) 0x91, '\'');
	    Veri = Veri.replace((char) 0x92, '\'');
	    Veri = Veri.replace((char) 0x93, '\"');
	    Veri = Veri.replace((char) 0x94, '\"');
	    Veri = Veri.replace((char) 0x0D, ' ');
	    
		return Veri;
	}
	
	/**
	 * Pieces are cut at each match of the delimiter, but only one character after each match is
	 * skipped, so a one-character delimiter is expected. For example, with "," the input "a,,b"
	 * gives "a", "" and "b". A trailing delimiter adds no empty piece, and empty input gives an
	 * empty array.
	 */
	public String[] SplitText(String Veri, String AyirycIsareti) {
		
		String TempVeri = "", YedekVeri;
		int i, j;
		
		try {
			
			TempVeri = Veri;
			i = TempVeri.length();
			j = 0;
			
			// More than 10000 pieces overflow this buffer; the exception is caught and null is
			// returned.
			String[] tempPropertyValues = new String[10000];
			
			while(0 < i) {
				if(TempVeri.indexOf(AyirycIsareti) != -1) {
					YedekVeri = TempVeri.substring(0, TempVeri.indexOf(AyirycIsareti));
					TempVeri = TempVeri.substring(TempVeri.indexOf(AyirycIsareti)+1, TempVeri.length());
					i = TempVeri.length();
					if(YedekVeri.equals("")) tempPropertyValues[j] = "";
					else tempPropertyValues[j] = YedekVeri;
					j++;
				} else {
					tempPropertyValues[j] = TempVeri;
					break;
				}				
			}
			i = 0;
			for(int k = 0; k < tempPropertyValues.length; k++)
				if(tempPropertyValues[k] != null) i++;
			String[] finalPropertyValues = new String[i];
			// Filled slots are contiguous from index 0, so k indexes both arrays.
			for(int k = 0; k < tempPropertyValues.length; k++)
				if(tempPropertyValues[k] != null) finalPropertyValues[k] = TurkceKarakterDuzelt(tempPropertyValues[k]);
			return finalPropertyValues;
		}
		catch(Exception e) {
			System.out.println("Hata: SplitText > " + e.toString());
		}
			
		return null;
	}	
	
	public void Exit() {		
		destroyApp(false);
		notifyDestroyed();
	}
	
	public void pauseApp(){
	}
 
	public void destroyApp(boolean unconditional){
		// Clearing thread ends the Engine run loop.
		m_Engine.thread = null;
		Display.getDisplay(this).setCurrent(null);

	}

}
