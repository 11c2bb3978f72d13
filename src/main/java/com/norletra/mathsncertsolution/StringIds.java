/*
 * Holds two string resource IDs and one menu resource ID, pdfMenu.
 */
package com.norletra.mathsncertsolution;

public final class StringIds {
    public static int appName = R.string.app_name;

    public static int dataSearchSpace = R.string.data_search_space;

    public static int pdfMenu = R.menu.pdf_menu;
}
