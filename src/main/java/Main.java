/*
 * Drives every screen of the reader. List screens are built as SurahListCanvas and reading screens
 * as VerseScreen, and search uses LCDUI forms and lists; screenState records which screen is
 * showing. onMenuItem handles canvas entries and commandAction handles form commands, and both
 * dispatch on screenState. Verse text comes from resources split on "|" into verses and on "*"
 * into number and text. Bookmarks live in RecordStoreUtil under numbered keys for slots 1 to 10,
 * and layout and font preferences are stored there as well.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

public class Main implements CommandListener {
    private AppMidlet midlet;
    /**
     * These entries are shared across screens, and onMenuItem tells them apart by reference, so
     * the same instances must be the ones added to the screens.
     */
    public ListEntryInfo forwardItem = new ListEntryInfo("Forward", 0, null);
    public ListEntryInfo backwardItem = new ListEntryInfo("Backward", 0, null);
    public ListEntryInfo surasItem = new ListEntryInfo("Suras", 0, null);
    public ListEntryInfo selectItem = new ListEntryInfo("Select", 0, null);
    public ListEntryInfo mainMenuItem;
    public ListEntryInfo saveItem;
    public ListEntryInfo backItem;
    public ListEntryInfo fontSizeItem;
    public ListEntryInfo smallItem;
    public ListEntryInfo mediumItem;
    public ListEntryInfo bigItem;
    public ListEntryInfo directionItem;
    public ListEntryInfo verticalItem;
    public ListEntryInfo horizontalItem;

    private Command backCommand = new Command("Back", Command.BACK, 1);
    private Command okCommand = new Command("Ok", Command.OK, 1);

    /**
     * Screen codes are 0 for the main menu, 1 for the sura list, 2 for the search menu, 3 for
     * records, 4 for the page menu, 5 for the name form, 6 for the number form and 7 for search
     * results.
     */
    public int screenState;
    private String[] recordLabels;
    /**
     * Zero-based sura and page being read. They must be set before showText runs, because it uses
     * them to choose the Forward and Backward entries.
     */
    private int currentSura;
    private int currentPage;
    public SurahListCanvas currentList;
    public VerseScreen currentCanvas;
    private Form searchForm;
    private List searchResultList;
    private TextField searchField;
    /**
     * Sized 114, one slot per sura. searchSuraName adds at most one match per sura, so searchCount
     * cannot exceed the array length.
     */
    public int[] searchPositions;
    public int[] searchIndexes;
    public int[] searchResultSuras;
    public int searchCount;

    public Main(AppMidlet midlet) {
        mainMenuItem = new ListEntryInfo("Main Menu", 0, null);
        saveItem = new ListEntryInfo("Save", 0, null);
        backItem = new ListEntryInfo("Back", 0, null);
        // Sub-entries pass their group entry as the third argument, so Small, Medium and Big
        // belong to Font Size, and Vertical and Horizontal belong to Direction.
        fontSizeItem = new ListEntryInfo("Font Size", 1, null);
        smallItem = new ListEntryInfo("Small", 0, fontSizeItem);
        mediumItem = new ListEntryInfo("Medium", 0, fontSizeItem);
        bigItem = new ListEntryInfo("Big", 0, fontSizeItem);
        directionItem = new ListEntryInfo("Direction", 1, null);
        verticalItem = new ListEntryInfo("Vertical", 0, directionItem);
        horizontalItem = new ListEntryInfo("Horizontal", 0, directionItem);
        searchPositions = new int[114];
        searchIndexes = new int[114];
        searchResultSuras = new int[114];
        searchCount = 0;
        this.midlet = midlet;
        reset();
    }

    public final void reset() {
        screenState = 0;
        loadRecordLabels();
    }

    private void loadRecordLabels() {
        recordLabels = new String[10];
        // A 0 under NO1 is taken as a first run, and the slot numbers 1 to 10 are then written
        // under NO1 to NO10 for the labels.
        if (RecordStoreUtil.readInt("NO1") == 0) {
            for (int slot = 1; slot < 11; slot++) {
                RecordStoreUtil.writeInt("NO" + slot, slot);
            }
        }

        for (int slot = 1; slot < 11; slot++) {
            if (RecordStoreUtil.readInt("SURE" + slot) != 0) {
                // AYETn holds the page, or -1 for a one-page sura, which shows no page. Labels
                // show the stored page plus one, so page 2 appears as "(3)".
                int page = RecordStoreUtil.readInt("AYET" + slot);
                recordLabels[slot - 1] = "" + RecordStoreUtil.readInt("NO" + slot) + " - " + SurahData.surahNames[RecordStoreUtil.readInt("SURE" + slot) - 1] + (page > -1 ? " (" + (page + 1) + ")" : "");
            } else {
                recordLabels[slot - 1] = "" + RecordStoreUtil.readInt("NO" + slot) + " - " + "EMPTY";
            }
        }

    }

    /**
     * The state 0 switch in onMenuItem maps row 0 to the sura list and continues through row 5,
     * which exits, so the rows of SurahData.menuLabels follow that order.
     */
    public final void showTranslationMenu() {
        screenState = 0;
        currentList = new SurahListCanvas("ENGLISH QURAN", 3);

        for (int index = 0; index < SurahData.menuLabels.length; ++index) {
            currentList.addItem(SurahData.menuLabels[index], ImageResources.images[5]);
        }

        currentList.addEntry(selectItem);
        currentList.owner = this;
        AppMidlet.m_Display.setCurrent(currentList);
    }

    public final void showSuraList() {
        screenState = 1;
        currentList = new SurahListCanvas("SURAS", 3);
        int savedSura = RecordStoreUtil.readInt("SURE");

        for (int index = 0; index < SurahData.surahNames.length; ++index) {
            currentList.addItem(SurahData.surahNames[index], ImageResources.images[3]);
        }

        currentList.fitItems(savedSura);
        currentList.addEntry(selectItem);
        currentList.addEntry(mainMenuItem);
        currentList.owner = this;
        AppMidlet.m_Display.setCurrent(currentList);
    }

    public final void showSearchMenu() {
        screenState = 2;
        currentList = new SurahListCanvas("SEARCH", 3);

        for (int index = 0; index < SurahData.sortModes.length; ++index) {
            currentList.addItem(SurahData.sortModes[index], ImageResources.images[3]);
        }

        currentList.addEntry(selectItem);
        currentList.addEntry(mainMenuItem);
        currentList.owner = this;
        AppMidlet.m_Display.setCurrent(currentList);
    }

    public final void showRecordsMenu() {
        screenState = 3;
        currentList = new SurahListCanvas("RECORDS", 3);

        for (int index = 0; index < recordLabels.length; ++index) {
            currentList.addItem(recordLabels[index], ImageResources.images[3]);
        }

        currentList.addEntry(selectItem);
        currentList.addEntry(mainMenuItem);
        currentList.owner = this;
        AppMidlet.m_Display.setCurrent(currentList);
    }

    /**
     * Rows are pages 1 to surahSizes[sura], so each row index is the zero-based page that
     * onMenuItem takes in state 4.
     */
    public final void showPageMenu(int sura) {
        screenState = 4;
        currentList = new SurahListCanvas(SurahData.surahNames[sura], 3);
        RecordStoreUtil.readInt("SAYFA");

        for (int page = 1; page <= SurahData.surahSizes[sura]; ++page) {
            currentList.addItem("PAGE " + page, ImageResources.images[3]);
        }

        currentList.addEntry(selectItem);
        currentList.addEntry(surasItem);
        currentList.owner = this;
        AppMidlet.m_Display.setCurrent(currentList);
    }

    /**
     * Builds the screen on first use. After that the same VerseScreen is reset, prepared and
     * refilled, and it is shown again if another displayable is current. The title shows page + 1,
     * so page 0 reads "(1)".
     */
    public final void showVerse(int sura, int page) {
        String text = this.loadVerseText(sura, page);
        if (this.currentCanvas == null) {
            this.currentCanvas = new VerseScreen(SurahData.surahNames[sura] + " (" + (page + 1) + ")", AppMidlet.m_Main);
            this.showText(text);
        } else {
            currentCanvas.title = SurahData.surahNames[sura] + " (" + (page + 1) + ")";
            currentCanvas.reset();
            currentCanvas.prepare();
            this.showText(text);
            if (AppMidlet.m_Display.getCurrent() != currentCanvas) {
                AppMidlet.m_Display.setCurrent(currentCanvas);
            }

            currentCanvas.repaint();
        }

    }

    /**
     * Works like showVerse for a one-page sura: it always reads page 0 and puts only the name in
     * the title.
     */
    public final void showSuraVerses(int sura) {
        String text = this.loadVerseText(sura, 0);
        if (this.currentCanvas == null) {
            this.currentCanvas = new VerseScreen(SurahData.surahNames[sura], AppMidlet.m_Main);
            this.showText(text);
        } else {
            currentCanvas.title = SurahData.surahNames[sura];
            currentCanvas.reset();
            currentCanvas.prepare();
            this.showText(text);
            if (AppMidlet.m_Display.getCurrent() != currentCanvas) {
                AppMidlet.m_Display.setCurrent(currentCanvas);
            }

            currentCanvas.repaint();
        }

    }

    public final void showText(String text) {
        // The trailing "|" is dropped so the split leaves no empty last piece; "1*a|2*b|" gives
        // "1*a" and "2*b". Pieces of two characters or fewer are then skipped.
        if (text.substring(text.length() - 1, text.length()).equals("|")) {
            text = text.substring(0, text.length() - 1);
        }

        String[] verses = midlet.SplitText(text, "|");

        for (int index = 0; index < verses.length; ++index) {
            if (verses[index].length() > 2) {
                // a verse without a "number*text" separator is the opening invocation
                if (verses[index].indexOf("*") == -1) {
                    this.currentCanvas.addLine("In the name of Allah, Most Gracious, Most Merciful.", 0xFFFF00, Font.STYLE_BOLD, 0, false);
                } else {
                    // A verse "5*Text" becomes a red "5 - " line followed by a white "Text" line.
                    String[] parts = midlet.SplitText(verses[index], "*");
                    currentCanvas.addLine(parts[0] + " - ", 0xFF0000, Font.STYLE_BOLD, 1, false);
                    currentCanvas.addLine(parts[1], 0xFFFFFF, Font.STYLE_BOLD, 0, false);
                }
            }
        }

        // Forward appears only before the last page, so a sura of 3 pages shows it on pages 0 and
        // 1. Backward appears only after page 0.
        if (currentPage < SurahData.surahSizes[currentSura] - 1) {
            this.currentCanvas.addEntry(forwardItem);
        }

        if (currentPage > 0) {
            this.currentCanvas.addEntry(backwardItem);
        }

        this.currentCanvas.addEntry(surasItem);
        this.currentCanvas.addEntry(saveItem);
        this.currentCanvas.addEntry(directionItem);
        this.currentCanvas.addEntry(verticalItem);
        this.currentCanvas.addEntry(horizontalItem);
        this.currentCanvas.addEntry(fontSizeItem);
        this.currentCanvas.addEntry(smallItem);
        this.currentCanvas.addEntry(mediumItem);
        this.currentCanvas.addEntry(bigItem);
        this.currentCanvas.addEntry(mainMenuItem);
        this.currentCanvas.owner = this;
        AppMidlet.m_Display.setCurrent(this.currentCanvas);
        RecordStoreUtil.readInt("SES");
        // Preferences are applied again on every fill. FONT holds the MIDP size, and KONUM 0 means
        // vertical while 1 means horizontal, which matches what onMenuItem writes.
        this.currentCanvas.fontSize = RecordStoreUtil.readInt("FONT");
        this.currentCanvas.cache = null;
        this.currentCanvas.verticalLayout = RecordStoreUtil.readInt("KONUM") == 0;
        this.currentCanvas.repaint();
    }

    private String loadVerseText(int sura, int page) {
        StringBuffer buffer = new StringBuffer();

        try {
            // Resource names are one-based, so sura 0, page 0 reads /data/1_1.txt.
            InputStream input = this.getClass().getResourceAsStream("/data/" + (sura + 1) + "_" + (page + 1) + ".txt");
            byte[] oneByte = new byte[1];

            // Reads one byte at a time and turns each byte into a String with the platform default
            // encoding. On an IOException the error is printed and the text read so far is
            // returned.
            while (input.read(oneByte) != -1) {
                buffer.append(new String(oneByte));
            }
            input.close();
        } catch (IOException e) {
            System.out.println("Hata(LoadSure): " + e);
        }

        return buffer.toString();
    }

    /**
     * A one-page sura opens straight into its verses with currentPage 0, while longer suras go to
     * the page menu first.
     */
    public final void openSura(int sura) {
        if (SurahData.surahSizes[sura] == 1) {
            currentPage = 0;
            this.showSuraVerses(sura);
        } else {
            this.showPageMenu(sura);
        }

    }

    /**
     * The name and number forms share searchForm, searchField and the Ok and Back commands, and
     * commandAction tells them apart by screenState 5 or 6.
     */
    public final void showSearchByName() {
        screenState = 5;
        searchForm = new Form("SEARCH");
        searchField = new TextField("Sura Name :", null, 10, TextField.INITIAL_CAPS_WORD);
        searchForm.append(searchField);
        searchForm.addCommand(okCommand);
        searchForm.addCommand(backCommand);
        searchForm.setCommandListener(this);
        AppMidlet.m_Display.setCurrent(searchForm);
    }

    public final void showSearchByNumber() {
        screenState = 6;
        searchForm = new Form("SEARCH");
        searchField = new TextField("Sura Number :", null, 10, TextField.NUMERIC);
        searchForm.append(searchField);
        searchForm.addCommand(okCommand);
        searchForm.addCommand(backCommand);
        searchForm.setCommandListener(this);
        AppMidlet.m_Display.setCurrent(searchForm);
    }

    public final void searchSuraName(String query) {
        // Matching ignores case because both the query and the names are upper-cased. For each
        // name only the position of the first occurrence is kept.
        query = query.toUpperCase();
        searchCount = 0;

        for (int sura = 0; sura < 114; sura++) {
            String name = SurahData.surahNames[sura].toUpperCase();
            if (name.indexOf(query) > -1) {
                searchPositions[searchCount] = name.indexOf(query);
                searchIndexes[searchCount] = sura;
                ++searchCount;
            }
        }

        if (searchCount > 0) {
            screenState = 7;
            searchResultList = new List("Search Result", List.IMPLICIT);

            // list matches ordered by where the query occurs in the name
            int resultCount = 0;
            // Every match is listed, earlier starts first, so a query matching at index 0 is listed
            // before one matching at index 3. resultCount stays equal to the row index, which lets
            // searchResultSuras map a row back to its sura.
            for (int position = 0; resultCount < searchCount; position++) {
                for (int match = 0; match < searchCount; match++) {
                    if (searchPositions[match] == position) {
                        searchResultList.append(SurahData.surahNames[searchIndexes[match]], null);
                        searchResultSuras[resultCount] = searchIndexes[match];
                        ++resultCount;
                    }
                }
            }

            searchResultList.addCommand(okCommand);
            searchResultList.addCommand(backCommand);
            searchResultList.setCommandListener(this);
            AppMidlet.m_Display.setCurrent(searchResultList);
        } else {
            // The alert shows for 2000 ms, and screenState is left unchanged, so the next commands
            // are handled by the form's branch.
            Alert alert = new Alert("Alert", "No Result !", null, null);
            alert.setTimeout(2000);
            AppMidlet.m_Display.setCurrent(alert);
        }

    }

    public void commandAction(Command command, Displayable displayable) {
        // Ok or the list's own select maps the chosen row through searchResultSuras, stores the
        // sura as SURE and opens it.
        if (screenState == 7) {
            if (command == okCommand || command == List.SELECT_COMMAND) {
                currentSura = searchResultSuras[searchResultList.getSelectedIndex()];
                RecordStoreUtil.writeInt("SURE", currentSura);
                this.openSura(currentSura);
            } else if (command == backCommand) {
                this.showSearchByName();
            }
        } else if (screenState == 5) {
            if (command == okCommand) {
                String name = searchField.getString();
                if (name.equals("")) {
                    Alert alert = new Alert("Uyar\u0131", "Enter Name !", null, null);
                    alert.setTimeout(2000);
                    AppMidlet.m_Display.setCurrent(alert);
                    return;
                }

                this.searchSuraName(name);
            } else if (command == backCommand) {
                this.showSearchMenu();
            }
        } else if (screenState == 6) {
            if (command == okCommand) {
                String numberText = searchField.getString();
                // Only 1 to 114 is accepted, and the number is made zero-based, so "2" opens sura
                // index 1.
                if (!numberText.equals("")) {
                    int number = Integer.parseInt(numberText);
                    if (number > 0 && number < 115) {
                        currentSura = number - 1;
                        RecordStoreUtil.writeInt("SURE", currentSura);
                        this.openSura(currentSura);
                    } else {
                        Alert alert = new Alert("Alert", "No Result !", null, null);
                        alert.setTimeout(2000);
                        AppMidlet.m_Display.setCurrent(alert);
                    }
                } else {
                    Alert alert = new Alert("Alert", "Enter Number !", null, null);
                    alert.setTimeout(2000);
                    AppMidlet.m_Display.setCurrent(alert);
                }
            } else if (command == backCommand) {
                this.showSearchMenu();
            }
        } else if (command == okCommand || command == backCommand) {
            this.showTranslationMenu();
        }

    }

    /**
     * Stores the sura one-based so that a stored 0 still marks an empty slot, and stores page -1
     * for a one-page sura to match the label and resume code. The first empty slot is taken. SAYAC
     * is a running counter that is copied into DURUMn and then incremented, so the DURUM values
     * order the saves from oldest to newest.
     */
    private void saveRecord() {
        boolean noFreeSlot = true;
        int savedPage = -1;
        if (SurahData.surahSizes[currentSura] > 1) {
            savedPage = currentPage;
        }

        System.out.println(">>" + currentSura + " " + SurahData.surahNames[currentSura] + " " + savedPage);

        int freeSlot;
        for (freeSlot = 1; freeSlot < 11; freeSlot++) {
            if (RecordStoreUtil.readInt("SURE" + freeSlot) == 0) {
                RecordStoreUtil.writeInt("SURE" + freeSlot, currentSura + 1);
                RecordStoreUtil.writeInt("AYET" + freeSlot, savedPage);
                // ISIM holds the canvas scroll position, which is restored when the record is
                // opened.
                RecordStoreUtil.writeInt("ISIM" + freeSlot, currentCanvas.scrollOffset);
                int counter = RecordStoreUtil.readInt("SAYAC");
                RecordStoreUtil.writeInt("DURUM" + freeSlot, counter);
                RecordStoreUtil.writeInt("SAYAC", counter + 1);
                noFreeSlot = false;
                break;
            }
        }

        int slotIndex;
        if (noFreeSlot) {
            // all slots used: overwrite the one with the lowest save counter
            int lowestCounter = Integer.MAX_VALUE;
            // If the slots hold DURUM values 5 to 14, the slot with 5, which is the oldest save,
            // is replaced.
            slotIndex = 0;

            for (int slot = 1; slot < 11; slot++) {
                int slotCounter = RecordStoreUtil.readInt("DURUM" + slot);
                if (slotCounter < lowestCounter) {
                    lowestCounter = slotCounter;
                    slotIndex = slot;
                }
            }

            RecordStoreUtil.writeInt("SURE" + slotIndex, currentSura + 1);
            RecordStoreUtil.writeInt("AYET" + slotIndex, savedPage);
            RecordStoreUtil.writeInt("ISIM" + slotIndex, currentCanvas.scrollOffset);
            int counter = RecordStoreUtil.readInt("SAYAC");
            RecordStoreUtil.writeInt("DURUM" + slotIndex, counter);
            RecordStoreUtil.writeInt("SAYAC", counter + 1);
        }

        // The labels are rebuilt so the records menu shows the new bookmark.
        loadRecordLabels();
    }

    public final void showHelp() {
        // Help and About replace currentCanvas, so the next showVerse takes its reuse branch and
        // resets this canvas instead of creating a new one.
        currentCanvas = new VerseScreen("HELP", AppMidlet.m_Main);
        currentCanvas.addLine("The current sura and verse will be saved if you select save option. Then you can resume later.");
        currentCanvas.addLine(" ");
        currentCanvas.addLine("Change screen Direction (Horizontal / Vertical)");
        currentCanvas.addLine(" ");
        currentCanvas.addLine("Change font size (Small / Medium / Large)");
        currentCanvas.addLine(" ");
        currentCanvas.addLine("Search by surah name and number");
        currentCanvas.addEntry(backItem);
        currentCanvas.owner = this;
        AppMidlet.m_Display.setCurrent(currentCanvas);
    }

    public final void showAbout() {
        currentCanvas = new VerseScreen("ABOUT", AppMidlet.m_Main);
        currentCanvas.addLine("English Quran Version 2.1");
        currentCanvas.addLine(" ");
        currentCanvas.addLine("Copyright (c)  2007", 0xFF0000, Font.STYLE_BOLD, 1, false);
        currentCanvas.addLine(" ");
        currentCanvas.addLine("Sampleapps.example All rights reserved.", 0xFF0000, Font.STYLE_BOLD, 1, false);
        this.currentCanvas.addEntry(backItem);
        this.currentCanvas.owner = this;
        AppMidlet.m_Display.setCurrent(this.currentCanvas);
    }

    public final void onMenuItem(ListEntryInfo entry) {
        // Fixed entries are matched by reference. selectItem or the list's emptyItem means a row
        // was picked in currentList, and that pick is handled below according to screenState.
        if (entry != SurahListCanvas.emptyItem && entry != selectItem) {
            if (entry == mainMenuItem) {
                this.showTranslationMenu();
            } else if (entry == surasItem) {
                this.showSuraList();
            } else if (entry == backwardItem) {
                // Page moves are stored under SAYFA before the new page is shown.
                --currentPage;
                RecordStoreUtil.writeInt("SAYFA", currentPage);
                this.showVerse(currentSura, currentPage);
            } else if (entry == forwardItem) {
                ++currentPage;
                RecordStoreUtil.writeInt("SAYFA", currentPage);
                this.showVerse(currentSura, currentPage);
            } else if (entry == verticalItem) {
                // Acts only when the layout actually changes, clearing cache together with the
                // flag before the repaint.
                if (!currentCanvas.verticalLayout) {
                    RecordStoreUtil.writeInt("KONUM", 0);
                    currentCanvas.verticalLayout = true;
                    currentCanvas.cache = null;
                    currentCanvas.repaint();
                }
            } else if (entry == horizontalItem) {
                if (currentCanvas.verticalLayout) {
                    RecordStoreUtil.writeInt("KONUM", 1);
                    currentCanvas.verticalLayout = false;
                    currentCanvas.cache = null;
                    currentCanvas.repaint();
                }
            } else if (entry == smallItem) {
                // The MIDP font size is stored as it is under FONT.
                currentCanvas.fontSize = Font.SIZE_SMALL;
                RecordStoreUtil.writeInt("FONT", currentCanvas.fontSize);
                currentCanvas.repaint();
            } else if (entry == mediumItem) {
                currentCanvas.fontSize = Font.SIZE_MEDIUM;
                RecordStoreUtil.writeInt("FONT", currentCanvas.fontSize);
                currentCanvas.repaint();
            } else if (entry == bigItem) {
                currentCanvas.fontSize = Font.SIZE_LARGE;
                RecordStoreUtil.writeInt("FONT", currentCanvas.fontSize);
                currentCanvas.repaint();
            } else if (entry == saveItem) {
                this.saveRecord();
            } else if (entry == backItem) {
                this.showTranslationMenu();
            }

        } else {
            int selected = currentList.getSelectedIndex();
            if (screenState == 0) {
                switch (selected) {
                    case 0:
                        this.showSuraList();
                        break;
                    case 1:
                        this.showSearchMenu();
                        break;
                    case 2:
                        this.showRecordsMenu();
                        break;
                    case 3:
                        this.showHelp();
                        break;
                    case 4:
                        this.showAbout();
                        break;
                    case 5:
                        this.midlet.Exit();
                }
            } else if (screenState == 1) {
                currentSura = selected;
                RecordStoreUtil.writeInt("SURE", currentSura);
                this.openSura(currentSura);
            } else if (screenState == 4) {
                currentPage = selected;
                RecordStoreUtil.writeInt("SAYFA", currentPage);
                this.showVerse(currentSura, currentPage);
            } else if (screenState == 2) {
                if (selected == 0) {
                    this.showSearchByName();
                } else {
                    this.showSearchByNumber();
                }
            } else if (screenState == 3) {
                // Record rows map to slots 1 to 10, so row 0 reads SURE1, AYET1 and ISIM1.
                int suraNumber = RecordStoreUtil.readInt("SURE" + (selected + 1));
                int page = RecordStoreUtil.readInt("AYET" + (selected + 1));
                int position = RecordStoreUtil.readInt("ISIM" + (selected + 1));
                // an empty record slot has nothing to resume
                if (suraNumber == 0) {
                    return;
                }
                currentSura = suraNumber - 1;
                // An AYET of -1 marks a one-page sura, which is opened through showSuraVerses with
                // currentPage 0.
                currentPage = page == -1 ? 0 : page;
                if (page == -1) {
                    this.showSuraVerses(suraNumber - 1);
                } else {
                    this.showVerse(suraNumber - 1, page);
                }

                // The saved scroll position is applied last, after the canvas has been refilled
                // and shown.
                this.currentCanvas.scrollOffset = position;
            }

        }
    }

}
