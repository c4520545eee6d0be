package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.License;
import com.zalmezo.lib1.utils.CMessageBox;

import javax.swing.UIManager;

public class CMain {

	private boolean isGTKInstalled;
	
	public CMain( String[] theArgs ) {
		isGTKInstalled = true; // default to true
		
		new AppState_CimPro();  // access to the cimPRO's app state
		int aLAF = AppState_CimPro.sAppState.getInteger( "CCimProFrame", "Look & Feel", 0 ); // 0 = cross-platform, 1 = system, 2 = java, 3 = GTK
		try {
			switch ( aLAF ) {
				// Settings 0, 2 and any unknown value all apply the cross-platform look and feel.
				case 0:  // cross-platform
					UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName() );			
					break;						
				case 1:  // system
					UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
					break;
				case 2:  // java
					UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName() );
					break;
				case 3:  // GTK
					// installGTK_LAF already applies GTK. The GTK class exists only on some JREs,
					// and its failure clears isGTKInstalled.
					installGTK_LAF();
					if ( isGTKInstalled )
						UIManager.setLookAndFeel( "com.sun.java.swing.plaf.gtk.GTKLookAndFeel" );
					else { // if the of the GTK LAF failed, default to the cross platform l&f
						UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName() );						
						// Reset so the frame receives the look and feel that was actually applied.
						aLAF = 0;
					}
					break;	
				default:  // default to cross-platform
					UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName() );
					break;
			}
		}
  		catch ( Exception e1 ) { }
	  		
		try { // Throwable catches Exception and Error
			CCimProFrame aFrame = new CCimProFrame( "CimPro", aLAF );
			aFrame.setVisible( true );  
		} // program's main method will catch all run-time errors
		catch ( Throwable t ) {
			t.printStackTrace();
			License.checkInLicense( "CimPRO" );
			System.exit( 1 );
		}
	}
	
	private void installGTK_LAF() {
		
		try {
			String GTK = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
	  		UIManager.setLookAndFeel( GTK );
			UIManager.installLookAndFeel( "GTK", GTK );
		}
		catch ( Exception e ) { 
			isGTKInstalled = false;
			String aMsg = "Could not install GTK Look and Feel.  The default L&F will be used.";
			CMessageBox.errorMessage( null, aMsg, "CimPro" );
		}
	}
	
	/**
	 * The main method is actually interactive in this case.  A quick
	 * shutdown of the program is quite a common scenario.  If the
	 * main class calls <I>CMain()</I> and a run-time error occurs,
	 * the licensed application can be checked back in (freeing
	 * up the license).
	 * @param theArgs An array containing the command line arguments
	 */
	public static void main( String[] theArgs ) {
		new CMain( theArgs );
	}
	
	
}
