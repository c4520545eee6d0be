package com.zalmezo.library.html_packager;

/**
 *<p/>
 *  Main entry point for running the HTML Packager Tester.
 *<p/>
 */
public class CMain {

    public static void main(String[] theArgs) {
        new CMainFrame().setVisible(true);
    }

}
