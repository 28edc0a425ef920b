-- Source of src/main/assets/sounds.db, which DBSoundsHelper copies from the assets and opens read-only.
-- Build (from the project root): rm -f src/main/assets/sounds.db && sqlite3 src/main/assets/sounds.db < src/main/sql/sounds.sql
-- Placeholder data: `name` is the English key of the asset paths (Sounds/<category>/<name>.mp3,
-- Pictures/<size>/<category>/<name>.jpg); a sound's text in a language other than en is the
-- category's name in that language and the sound's number within the category.

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE Categories (_id INTEGER PRIMARY KEY, name TEXT,
  en TEXT, es TEXT, de TEXT, ko TEXT, it TEXT, fr TEXT, ja TEXT, ru TEXT, pt_PT TEXT, pt_BR TEXT,
  zh_Hant TEXT, zh_Hans TEXT, ar TEXT, ms TEXT, tr TEXT, id TEXT, tl TEXT, da TEXT, el TEXT,
  fi TEXT, hi TEXT, nl TEXT, no TEXT, sv TEXT, th TEXT, vi TEXT);

CREATE TABLE Sounds (_id INTEGER PRIMARY KEY, category INTEGER REFERENCES Categories(_id), name TEXT,
  en TEXT, es TEXT, de TEXT, ko TEXT, it TEXT, fr TEXT, ja TEXT, ru TEXT, pt_PT TEXT, pt_BR TEXT,
  zh_Hant TEXT, zh_Hans TEXT, ar TEXT, ms TEXT, tr TEXT, id TEXT, tl TEXT, da TEXT, el TEXT,
  fi TEXT, hi TEXT, nl TEXT, no TEXT, sv TEXT, th TEXT, vi TEXT);

INSERT INTO Categories VALUES
(1, 'animals', 'Animals', 'Animales', 'Tiere', '동물', 'Animali', 'Animaux', '動物', 'Животные', 'Animais', 'Animais',
 '動物', '动物', 'حيوانات', 'Haiwan', 'Hayvanlar', 'Hewan', 'Hayop', 'Dyr', 'Ζώα',
 'Eläimet', 'जानवर', 'Dieren', 'Dyr', 'Djur', 'สัตว์', 'Động vật'),
(2, 'vehicles', 'Vehicles', 'Vehículos', 'Fahrzeuge', '탈것', 'Veicoli', 'Véhicules', '乗り物', 'Транспорт', 'Veículos', 'Veículos',
 '交通工具', '交通工具', 'مركبات', 'Kenderaan', 'Araçlar', 'Kendaraan', 'Sasakyan', 'Køretøjer', 'Οχήματα',
 'Ajoneuvot', 'वाहन', 'Voertuigen', 'Kjøretøy', 'Fordon', 'ยานพาหนะ', 'Phương tiện'),
(3, 'instruments', 'Instruments', 'Instrumentos', 'Instrumente', '악기', 'Strumenti', 'Instruments', '楽器', 'Инструменты', 'Instrumentos', 'Instrumentos',
 '樂器', '乐器', 'آلات موسيقية', 'Alat muzik', 'Enstrümanlar', 'Alat musik', 'Instrumento', 'Instrumenter', 'Όργανα',
 'Soittimet', 'वाद्य यंत्र', 'Instrumenten', 'Instrumenter', 'Instrument', 'เครื่องดนตรี', 'Nhạc cụ'),
(4, 'household', 'Household', 'Hogar', 'Haushalt', '가정', 'Casa', 'Maison', '家庭', 'Дом', 'Casa', 'Casa',
 '家居', '家居', 'المنزل', 'Rumah', 'Ev', 'Rumah tangga', 'Bahay', 'Husholdning', 'Σπίτι',
 'Koti', 'घर', 'Huishouden', 'Husholdning', 'Hushåll', 'ของใช้ในบ้าน', 'Gia đình'),
(5, 'nature', 'Nature', 'Naturaleza', 'Natur', '자연', 'Natura', 'Nature', '自然', 'Природа', 'Natureza', 'Natureza',
 '自然', '自然', 'طبيعة', 'Alam', 'Doğa', 'Alam', 'Kalikasan', 'Natur', 'Φύση',
 'Luonto', 'प्रकृति', 'Natuur', 'Natur', 'Natur', 'ธรรมชาติ', 'Thiên nhiên');

INSERT INTO Sounds (_id, category, name, en) VALUES
(1, 1, 'dog', 'Dog'), (2, 1, 'cat', 'Cat'), (3, 1, 'cow', 'Cow'), (4, 1, 'horse', 'Horse'), (5, 1, 'sheep', 'Sheep'),
(6, 1, 'pig', 'Pig'), (7, 1, 'rooster', 'Rooster'), (8, 1, 'duck', 'Duck'), (9, 1, 'lion', 'Lion'), (10, 1, 'elephant', 'Elephant'),
(11, 1, 'wolf', 'Wolf'), (12, 1, 'owl', 'Owl'), (13, 1, 'frog', 'Frog'), (14, 1, 'goat', 'Goat'), (15, 1, 'monkey', 'Monkey'),
(16, 2, 'car', 'Car'), (17, 2, 'truck', 'Truck'), (18, 2, 'motorcycle', 'Motorcycle'), (19, 2, 'bus', 'Bus'), (20, 2, 'train', 'Train'),
(21, 2, 'airplane', 'Airplane'), (22, 2, 'helicopter', 'Helicopter'), (23, 2, 'ship', 'Ship'), (24, 2, 'bicycle', 'Bicycle'), (25, 2, 'ambulance', 'Ambulance'),
(26, 2, 'police_car', 'Police car'), (27, 2, 'fire_engine', 'Fire engine'), (28, 2, 'tractor', 'Tractor'), (29, 2, 'tram', 'Tram'), (30, 2, 'rocket', 'Rocket'),
(31, 3, 'piano', 'Piano'), (32, 3, 'guitar', 'Guitar'), (33, 3, 'drum', 'Drum'), (34, 3, 'violin', 'Violin'), (35, 3, 'trumpet', 'Trumpet'),
(36, 3, 'flute', 'Flute'), (37, 3, 'saxophone', 'Saxophone'), (38, 3, 'harp', 'Harp'), (39, 3, 'cello', 'Cello'), (40, 3, 'accordion', 'Accordion'),
(41, 3, 'harmonica', 'Harmonica'), (42, 3, 'xylophone', 'Xylophone'), (43, 3, 'tambourine', 'Tambourine'), (44, 3, 'bell', 'Bell'), (45, 3, 'banjo', 'Banjo'),
(46, 4, 'doorbell', 'Doorbell'), (47, 4, 'phone', 'Phone'), (48, 4, 'alarm_clock', 'Alarm clock'), (49, 4, 'door', 'Door'), (50, 4, 'vacuum_cleaner', 'Vacuum cleaner'),
(51, 4, 'kettle', 'Kettle'), (52, 4, 'microwave', 'Microwave'), (53, 4, 'washing_machine', 'Washing machine'), (54, 4, 'clock', 'Clock'), (55, 4, 'faucet', 'Faucet'),
(56, 4, 'toilet', 'Toilet'), (57, 4, 'keys', 'Keys'), (58, 4, 'typewriter', 'Typewriter'), (59, 4, 'camera', 'Camera'), (60, 4, 'hair_dryer', 'Hair dryer'),
(61, 5, 'rain', 'Rain'), (62, 5, 'thunder', 'Thunder'), (63, 5, 'wind', 'Wind'), (64, 5, 'waves', 'Waves'), (65, 5, 'river', 'River'),
(66, 5, 'fire', 'Fire'), (67, 5, 'forest', 'Forest'), (68, 5, 'crickets', 'Crickets'), (69, 5, 'waterfall', 'Waterfall'), (70, 5, 'storm', 'Storm'),
(71, 5, 'hail', 'Hail'), (72, 5, 'leaves', 'Leaves'), (73, 5, 'volcano', 'Volcano'), (74, 5, 'avalanche', 'Avalanche'), (75, 5, 'geyser', 'Geyser');

CREATE TEMP TABLE k AS SELECT s._id AS sid,
  ' ' || (s._id - (SELECT MIN(_id) FROM Sounds WHERE category = s.category) + 1) AS n, c.*
  FROM Sounds s JOIN Categories c ON c._id = s.category;

UPDATE Sounds SET es = k.es || n, de = k.de || n, ko = k.ko || n, it = k.it || n, fr = k.fr || n,
  ja = k.ja || n, ru = k.ru || n, pt_PT = k.pt_PT || n, pt_BR = k.pt_BR || n, zh_Hant = k.zh_Hant || n,
  zh_Hans = k.zh_Hans || n, ar = k.ar || n, ms = k.ms || n, tr = k.tr || n, id = k.id || n,
  tl = k.tl || n, da = k.da || n, el = k.el || n, fi = k.fi || n, hi = k.hi || n, nl = k.nl || n,
  no = k.no || n, sv = k.sv || n, th = k.th || n, vi = k.vi || n
  FROM k WHERE k.sid = Sounds._id;
