// Writes the verse pages /data/S_P.txt that Main.loadVerseText reads: every sura's English verses
// from quran-json, spread in order over SurahData.surahSizes pages, as "number*text|" pieces. The
// first page of every sura but 1 and 9 starts with the invocation piece, which has no "*".
// Usage: node src/build/pages.js OUTPUT_DIR
const fs = require('fs');
const path = require('path');

const surahData = fs.readFileSync(path.join(__dirname, '../main/java/SurahData.java'), 'utf8');
const sizes = surahData.match(/surahSizes = new int\[\] \{([^}]*)\}/)[1].split(',').map(Number);
const chapters = path.dirname(require.resolve('quran-json/dist/chapters/en/1.json'));
const read = (sura) => JSON.parse(fs.readFileSync(path.join(chapters, sura + '.json'), 'utf8')).verses;
const invocation = read(1)[0].translation;
const out = path.join(process.argv[2], 'data');
fs.mkdirSync(out, { recursive: true });

sizes.forEach((pages, index) => {
  const sura = index + 1;
  const verses = read(sura);
  for (let page = 0; page < pages; page++) {
    const from = Math.floor(page * verses.length / pages);
    const to = Math.floor((page + 1) * verses.length / pages);
    let text = page === 0 && sura !== 1 && sura !== 9 ? invocation + '|' : '';
    verses.slice(from, to).forEach((verse) => { text += verse.id + '*' + verse.translation + '|'; });
    fs.writeFileSync(path.join(out, sura + '_' + (page + 1) + '.txt'), text, 'ascii');
  }
});
