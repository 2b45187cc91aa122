-- The Bible database the app ships: scripts/make_bible_zip.py runs this into bible.db and zips it
-- as the asset bible.zip. The schema is version 2, the one AppDatabase's migration from 1 leaves.
-- Malayalam text goes in verse, English in verse_en (NULL for the books the English Bible lacks).
PRAGMA user_version = 2;

CREATE TABLE books (
    _id INTEGER NOT NULL PRIMARY KEY,
    chapter_count INTEGER NOT NULL,
    book_cat TEXT NOT NULL,
    book_eng_name TEXT NOT NULL,
    book_mal_name TEXT NOT NULL,
    book_short_name TEXT NOT NULL,
    selected INTEGER NOT NULL
);

CREATE TABLE book_chapter_dtls (
    _id INTEGER NOT NULL PRIMARY KEY,
    book_id INTEGER NOT NULL,
    chapter_no INTEGER NOT NULL,
    verse_count INTEGER NOT NULL,
    actual_chapter_no INTEGER
);

CREATE TABLE verses (
    _id INTEGER NOT NULL PRIMARY KEY,
    testament TEXT,
    book TEXT,
    book_no INTEGER,
    chapter INTEGER,
    actual_chapter_no INTEGER,
    verse_no INTEGER,
    verse TEXT,
    heading TEXT,
    verse_en TEXT
);

CREATE TABLE footnotes (
    _id INTEGER NOT NULL,
    testament TEXT NOT NULL,
    book_name TEXT NOT NULL,
    book_id INTEGER NOT NULL,
    chapter_no INTEGER NOT NULL,
    verse_number INTEGER NOT NULL,
    verse_id INTEGER NOT NULL,
    footnote TEXT,
    PRIMARY KEY (_id AUTOINCREMENT)
);

CREATE TABLE bookmarks (
    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    verse_id INTEGER NOT NULL,
    addedon INTEGER NOT NULL,
    folder_id INTEGER NOT NULL
);

CREATE TABLE tags (
    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    color_tag INTEGER NOT NULL,
    verseid INTEGER NOT NULL
);

-- One row per chosen book: saving a book again replaces its row.
CREATE TABLE verse_preference (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    book_id INTEGER NOT NULL UNIQUE
);

CREATE TABLE search_history (
    search_keyword TEXT NOT NULL,
    date INTEGER NOT NULL,
    result_count INTEGER NOT NULL,
    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
);
CREATE UNIQUE INDEX index_search_history_search_keyword ON search_history (search_keyword);

-- All 73 books (the verse box lists them by position); only a few have text below.
INSERT INTO books (_id, chapter_count, book_cat, book_eng_name, book_mal_name, book_short_name, selected) VALUES
(1, 50, 'OLD', 'Genesis', 'ഉല്പത്തി', 'Gen', 0),
(2, 40, 'OLD', 'Exodus', 'പുറപ്പാട്', 'Exod', 0),
(3, 27, 'OLD', 'Leviticus', 'ലേവ്യർ', 'Lev', 0),
(4, 36, 'OLD', 'Numbers', 'സംഖ്യ', 'Num', 0),
(5, 34, 'OLD', 'Deuteronomy', 'നിയമാവർത്തനം', 'Deut', 0),
(6, 24, 'OLD', 'Joshua', 'ജോഷ്വ', 'Josh', 0),
(7, 21, 'OLD', 'Judges', 'ന്യായാധിപന്മാർ', 'Judg', 0),
(8, 4, 'OLD', 'Ruth', 'റൂത്ത്', 'Ruth', 0),
(9, 31, 'OLD', '1 Samuel', '1 സാമുവൽ', '1Sam', 0),
(10, 24, 'OLD', '2 Samuel', '2 സാമുവൽ', '2Sam', 0),
(11, 22, 'OLD', '1 Kings', '1 രാജാക്കന്മാർ', '1Kgs', 0),
(12, 25, 'OLD', '2 Kings', '2 രാജാക്കന്മാർ', '2Kgs', 0),
(13, 29, 'OLD', '1 Chronicles', '1 ദിനവൃത്താന്തം', '1Chr', 0),
(14, 36, 'OLD', '2 Chronicles', '2 ദിനവൃത്താന്തം', '2Chr', 0),
(15, 10, 'OLD', 'Ezra', 'എസ്രാ', 'Ezra', 0),
(16, 13, 'OLD', 'Nehemiah', 'നെഹെമിയാ', 'Neh', 0),
(17, 14, 'OLD', 'Tobit', 'തോബിത്', 'Tob', 0),
(18, 16, 'OLD', 'Judith', 'യൂദിത്ത്', 'Jdt', 0),
(19, 10, 'OLD', 'Esther', 'എസ്തേർ', 'Esth', 0),
(20, 16, 'OLD', '1 Maccabees', '1 മക്കബായർ', '1Macc', 0),
(21, 15, 'OLD', '2 Maccabees', '2 മക്കബായർ', '2Macc', 0),
(22, 42, 'OLD', 'Job', 'ജോബ്', 'Job', 0),
(23, 150, 'OLD', 'Psalms', 'സങ്കീർത്തനങ്ങൾ', 'Ps', 0),
(24, 31, 'OLD', 'Proverbs', 'സുഭാഷിതങ്ങൾ', 'Prov', 0),
(25, 12, 'OLD', 'Ecclesiastes', 'സഭാപ്രസംഗകൻ', 'Eccl', 0),
(26, 8, 'OLD', 'Song of Songs', 'ഉത്തമഗീതം', 'Song', 0),
(27, 19, 'OLD', 'Wisdom', 'ജ്ഞാനം', 'Wis', 0),
(28, 51, 'OLD', 'Sirach', 'പ്രഭാഷകൻ', 'Sir', 0),
(29, 66, 'OLD', 'Isaiah', 'ഏശയ്യാ', 'Isa', 0),
(30, 52, 'OLD', 'Jeremiah', 'ജറെമിയാ', 'Jer', 0),
(31, 5, 'OLD', 'Lamentations', 'വിലാപങ്ങൾ', 'Lam', 0),
(32, 6, 'OLD', 'Baruch', 'ബാറൂക്ക്', 'Bar', 0),
(33, 48, 'OLD', 'Ezekiel', 'എസെക്കിയേൽ', 'Ezek', 0),
(34, 12, 'OLD', 'Daniel', 'ദാനിയേൽ', 'Dan', 0),
(35, 14, 'OLD', 'Hosea', 'ഹോസിയാ', 'Hos', 0),
(36, 3, 'OLD', 'Joel', 'ജോയേൽ', 'Joel', 0),
(37, 9, 'OLD', 'Amos', 'ആമോസ്', 'Amos', 0),
(38, 1, 'OLD', 'Obadiah', 'ഒബാദിയാ', 'Obad', 0),
(39, 4, 'OLD', 'Jonah', 'യോനാ', 'Jonah', 0),
(40, 7, 'OLD', 'Micah', 'മിക്കാ', 'Mic', 0),
(41, 3, 'OLD', 'Nahum', 'നാഹും', 'Nah', 0),
(42, 3, 'OLD', 'Habakkuk', 'ഹബക്കുക്ക്', 'Hab', 0),
(43, 3, 'OLD', 'Zephaniah', 'സെഫാനിയാ', 'Zeph', 0),
(44, 2, 'OLD', 'Haggai', 'ഹഗ്ഗായി', 'Hag', 0),
(45, 14, 'OLD', 'Zechariah', 'സഖറിയാ', 'Zech', 0),
(46, 4, 'OLD', 'Malachi', 'മലാക്കി', 'Mal', 0),
(47, 28, 'NEW', 'Matthew', 'മത്തായി', 'Matt', 0),
(48, 16, 'NEW', 'Mark', 'മർക്കോസ്', 'Mark', 0),
(49, 24, 'NEW', 'Luke', 'ലൂക്കാ', 'Luke', 0),
(50, 21, 'NEW', 'John', 'യോഹന്നാൻ', 'John', 0),
(51, 28, 'NEW', 'Acts', 'അപ്പസ്തോല പ്രവർത്തനങ്ങൾ', 'Acts', 0),
(52, 16, 'NEW', 'Romans', 'റോമാ', 'Rom', 0),
(53, 16, 'NEW', '1 Corinthians', '1 കോറിന്തോസ്', '1Cor', 0),
(54, 13, 'NEW', '2 Corinthians', '2 കോറിന്തോസ്', '2Cor', 0),
(55, 6, 'NEW', 'Galatians', 'ഗലാത്തിയാ', 'Gal', 0),
(56, 6, 'NEW', 'Ephesians', 'എഫേസോസ്', 'Eph', 0),
(57, 4, 'NEW', 'Philippians', 'ഫിലിപ്പി', 'Phil', 0),
(58, 4, 'NEW', 'Colossians', 'കൊളോസോസ്', 'Col', 0),
(59, 5, 'NEW', '1 Thessalonians', '1 തെസലോനിക്കാ', '1Thess', 0),
(60, 3, 'NEW', '2 Thessalonians', '2 തെസലോനിക്കാ', '2Thess', 0),
(61, 6, 'NEW', '1 Timothy', '1 തിമോത്തേയോസ്', '1Tim', 0),
(62, 4, 'NEW', '2 Timothy', '2 തിമോത്തേയോസ്', '2Tim', 0),
(63, 3, 'NEW', 'Titus', 'തീത്തോസ്', 'Titus', 0),
(64, 1, 'NEW', 'Philemon', 'ഫിലെമോൻ', 'Phlm', 0),
(65, 13, 'NEW', 'Hebrews', 'ഹെബ്രായർ', 'Heb', 0),
(66, 5, 'NEW', 'James', 'യാക്കോബ്', 'Jas', 0),
(67, 5, 'NEW', '1 Peter', '1 പത്രോസ്', '1Pet', 0),
(68, 3, 'NEW', '2 Peter', '2 പത്രോസ്', '2Pet', 0),
(69, 5, 'NEW', '1 John', '1 യോഹന്നാൻ', '1John', 0),
(70, 1, 'NEW', '2 John', '2 യോഹന്നാൻ', '2John', 0),
(71, 1, 'NEW', '3 John', '3 യോഹന്നാൻ', '3John', 0),
(72, 1, 'NEW', 'Jude', 'യൂദാസ്', 'Jude', 0),
(73, 22, 'NEW', 'Revelation', 'വെളിപാട്', 'Rev', 0);

INSERT INTO book_chapter_dtls (_id, book_id, chapter_no, verse_count, actual_chapter_no) VALUES
(1, 1, 1, 3, 1),
(2, 1, 2, 2, 2),
(3, 17, 1, 2, 1),
(4, 23, 23, 3, 23),
(5, 50, 1, 3, 1),
(6, 50, 3, 2, 3);

INSERT INTO verses (_id, testament, book, book_no, chapter, actual_chapter_no, verse_no, verse, heading, verse_en) VALUES
(1, 'OLD', 'ഉല്പത്തി', 1, 1, 1, 1, 'ആരംഭത്തിൽ ദൈവം ആകാശവും ഭൂമിയും സൃഷ്ടിച്ചു.', 'സൃഷ്ടി', 'In the beginning God created the heaven and the earth.'),
(2, 'OLD', 'ഉല്പത്തി', 1, 1, 1, 2, 'ഭൂമി രൂപമില്ലാതെയും ശൂന്യമായും കിടന്നു; ആഴത്തിനു മീതെ ഇരുട്ടുണ്ടായിരുന്നു; ദൈവത്തിന്റെ ആത്മാവ് ജലത്തിനു മീതെ ചലിച്ചിരുന്നു.', NULL, 'And the earth was without form, and void; and darkness was upon the face of the deep. And the Spirit of God moved upon the face of the waters.'),
(3, 'OLD', 'ഉല്പത്തി', 1, 1, 1, 3, 'വെളിച്ചം ഉണ്ടാകട്ടെ എന്നു ദൈവം പറഞ്ഞു; വെളിച്ചം ഉണ്ടായി.', NULL, 'And God said, Let there be light: and there was light.'),
(4, 'OLD', 'ഉല്പത്തി', 1, 2, 2, 1, 'ഇങ്ങനെ ആകാശവും ഭൂമിയും അവയിലുള്ളതെല്ലാം പൂർത്തിയായി.', 'വിശ്രമദിനം', 'Thus the heavens and the earth were finished, and all the host of them.'),
(5, 'OLD', 'ഉല്പത്തി', 1, 2, 2, 2, 'ഏഴാം ദിവസം ദൈവം തന്റെ പ്രവൃത്തി തീർത്ത് വിശ്രമിച്ചു.', NULL, 'And on the seventh day God ended his work which he had made; and he rested on the seventh day from all his work which he had made.'),
(6, 'OLD', 'തോബിത്', 17, 1, 1, 1, 'നഫ്താലി ഗോത്രക്കാരനായ തോബിത്തിന്റെ കഥ.', 'തോബിത്', NULL),
(7, 'OLD', 'തോബിത്', 17, 1, 1, 2, 'അസ്സീറിയാ രാജാവിന്റെ കാലത്ത് അവനെ ബന്ദിയായി കൊണ്ടുപോയി.', NULL, NULL),
(8, 'OLD', 'സങ്കീർത്തനങ്ങൾ', 23, 23, 23, 1, 'കർത്താവ് എന്റെ ഇടയനാകുന്നു; എനിക്ക് ഒരു കുറവും വരികയില്ല.', 'നല്ല ഇടയൻ', 'The LORD is my shepherd; I shall not want.'),
(9, 'OLD', 'സങ്കീർത്തനങ്ങൾ', 23, 23, 23, 2, 'പച്ചപ്പുൽമേടുകളിൽ അവൻ എന്നെ കിടത്തുന്നു; ശാന്തമായ വെള്ളത്തിനരികെ എന്നെ നടത്തുന്നു.', NULL, 'He maketh me to lie down in green pastures: he leadeth me beside the still waters.'),
(10, 'OLD', 'സങ്കീർത്തനങ്ങൾ', 23, 23, 23, 3, 'അവൻ എന്റെ പ്രാണനെ പുതുക്കുന്നു; തന്റെ നാമത്തിനുവേണ്ടി നീതിയുടെ വഴിയിൽ എന്നെ നടത്തുന്നു.', NULL, 'He restoreth my soul: he leadeth me in the paths of righteousness for his name''s sake.'),
(11, 'NEW', 'യോഹന്നാൻ', 50, 1, 1, 1, 'ആരംഭത്തിൽ വചനം ഉണ്ടായിരുന്നു; വചനം ദൈവത്തോടുകൂടെ ആയിരുന്നു; വചനം ദൈവം ആയിരുന്നു.', 'വചനം', 'In the beginning was the Word, and the Word was with God, and the Word was God.'),
(12, 'NEW', 'യോഹന്നാൻ', 50, 1, 1, 2, 'അവൻ ആരംഭത്തിൽ ദൈവത്തോടുകൂടെ ആയിരുന്നു.', NULL, 'The same was in the beginning with God.'),
(13, 'NEW', 'യോഹന്നാൻ', 50, 1, 1, 3, 'സകലവും അവനാൽ ഉണ്ടായി; അവനെ കൂടാതെ ഒന്നും ഉണ്ടായില്ല.', NULL, 'All things were made by him; and without him was not any thing made that was made.'),
(14, 'NEW', 'യോഹന്നാൻ', 50, 3, 3, 16, 'തന്റെ ഏകജാതനിൽ വിശ്വസിക്കുന്ന ഏവനും നശിച്ചുപോകാതെ നിത്യജീവൻ പ്രാപിക്കേണ്ടതിന് ദൈവം അവനെ നൽകുവാൻ തക്കവണ്ണം ലോകത്തെ സ്നേഹിച്ചു.', 'ദൈവസ്നേഹം', 'For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.'),
(15, 'NEW', 'യോഹന്നാൻ', 50, 3, 3, 17, 'ലോകത്തെ വിധിക്കുവാനല്ല, ലോകം അവനാൽ രക്ഷിക്കപ്പെടുവാനത്രേ ദൈവം പുത്രനെ ലോകത്തിലേക്ക് അയച്ചത്.', NULL, 'For God sent not his Son into the world to condemn the world; but that the world through him might be saved.');

INSERT INTO footnotes (_id, testament, book_name, book_id, chapter_no, verse_number, verse_id, footnote) VALUES
(1, 'NEW', 'യോഹന്നാൻ', 50, 1, 1, 11, 'വചനം: ദൈവപുത്രനായ യേശുക്രിസ്തു.');
