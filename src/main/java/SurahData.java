// Static data: surah sizes, menu labels, surah names and sort modes.
public final class SurahData {
    /**
     * Public and not final, so any class can swap in a new array or change its entries, and every
     * later reader sees the change because the field is static.
     */
    public static int[] surahSizes = new int[] { 1, 29, 21, 18, 13, 17, 21, 8, 14, 12, 13, 12, 5, 6, 11, 14, 12, 12, 11, 14, 12, 9, 13, 7, 8, 23, 10, 10, 8, 7, 4, 4, 8, 6, 5, 9, 19, 10, 8, 9, 6, 6, 10, 7, 4, 4, 4, 4, 3, 5, 7, 6, 7, 6, 8, 10, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 4, 6, 6, 5, 3, 3, 3, 6, 5, 4, 6, 5, 5, 5, 3, 2, 4, 3, 3, 2, 2, 3, 4, 3, 2, 3, 2, 2, 1, 2, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
    /**
     * The six labels sit in one fixed order; final only pins the array reference, so code holding
     * it can still overwrite an entry in place.
     */
    public static final String[] menuLabels = new String[] {"SURAS", "SEARCH", "RECORDS", "HELP", "ABOUT", "EXIT"};
    /**
     * Like the other non-final arrays here, this one is shared through a static field, so an entry
     * changed by one caller shows up for every other reader.
     */
    public static String[] surahNames = new String[] {"The Opening", "The Cow", "The Family Of Imran", "Women", "The Food", "The Cattle", "The Elevated Place", "The Spoils Of War", "Repentance", "Yunus", "Hud", "Yusuf", "The Thunder", "Ibrahim", "The Rock", "The Bee", "The Israelites", "The Cave", "Marium", "Ta Ha", "The Prophets", "The Pilgrimage", "The Believers", "The Light", "The Criterion", "The Poets", "The Ant", "The Narrative", "The Spider", "The Romans", "Luqman", "The Adoration", "The Allies", "Saba", "The Originator", "Ya Seen", "The Rangers", "Suad", "The Companies", "The Believer", "Ha Mim", "The Counsel", "The Embellishment", "The Evident Smoke", "The Kneeling", "The Sandhills", "Muhammad", "The Victory", "The Chambers", "Qaf", "The Scatterers", "The Mountain", "The Star", "The Moon", "The Beneficient", "The Great Event", "The Iron", "The Pleading One", "The Banishment", "The Examined One", "The Ranks", "Friday", "The Hypocrites", "Loss And Gain", "The Divorce", "The Prohibition", "The Kingdom", "The Pen", "The Sure Calamity", "The Ways Of Ascent", "Nuh", "The Jinn", "The Wrapped Up", "The Clothe Done", "The Resurrection", "The Man", "The Emissaries", "The Great Event", "Those Who Pull Out", "He Frowned", "The Covering Up", "The Cleaving Asund", "The Defrauders", "The Bursting Asund", "The Mansions Of The Stars", "The Night-Comer", "The Most High", "The Overwhelming", "The Daybreak", "The City", "The Sun", "The Night", "The Early Hours", "The Expansion", "The Fig", "The Clot", "The Majesty", "The Clear Evidence", "The Shaking", "The Assaulters ", "The Terrible Calam", "The Multiplicatio", "Time", "The Slanderer ", "The Elephant", "The Qureaish", "The Daily Necessar", "The Heavenly Fount", "The Unbelievers", "The Help", "The Flame", "The Unity", "The Dawn", "The Men"};
    /**
     * The two sort-mode labels, kept in a shared array that any class can replace or edit.
     */
    public static String[] sortModes = new String[] {"BY NAME", "BY NUMBER"};
}
