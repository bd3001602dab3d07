CREATE TABLE chapter (_id INTEGER PRIMARY KEY, chapter_name TEXT, chapter_id INTEGER, start_page_number INTEGER, end_page_number INTEGER, subchapter_count INTEGER);
CREATE TABLE subchapter (_id INTEGER PRIMARY KEY, subchaptername TEXT, chapterid INTEGER, type INTEGER);
CREATE TABLE pages (_id INTEGER PRIMARY KEY, data TEXT, chapter_id INTEGER, bookmarks INTEGER DEFAULT 0, sub_chapter_id INTEGER DEFAULT 0);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, question TEXT, option_one TEXT, option_two TEXT, option_three TEXT, option_four TEXT, correct_ans TEXT, user_ans TEXT, hint TEXT, bookmark INTEGER DEFAULT 0, parent_id INTEGER);
INSERT INTO chapter VALUES (1, 'Introduction', 1, 1, 2, 0), (2, 'Grammar', 2, 3, 6, 2), (3, 'Mock Exams', 3, 0, 0, 2);
INSERT INTO subchapter VALUES (1, 'Nouns', 2, 0), (2, 'Verbs', 2, 0), (3, 'Mock Test 1', 3, 1), (4, 'Mock Test 2', 3, 1);
INSERT INTO pages (_id, data, chapter_id, sub_chapter_id) VALUES
 (1, 'Welcome to EngKa. Read a chapter page by page, bookmark what you want to keep, and try the mock exams.', 1, 0),
 (2, 'Every chapter ends where the next begins. Swipe to turn the page.', 1, 0),
 (3, 'A noun names a person, a place, a thing or an idea: teacher, city, book, freedom.', 2, 1),
 (4, 'Most nouns form the plural with -s: book, books. Some change: child, children.', 2, 1),
 (5, 'A verb tells what the subject does or is: she reads, they are.', 2, 2),
 (6, 'The past tense of regular verbs ends in -ed: walk, walked.', 2, 2);
INSERT INTO questions (_id, question, option_one, option_two, option_three, option_four, correct_ans, hint, parent_id) VALUES
 (1, 'Which word is a noun?', 'quickly', 'table', 'run', 'blue', 'table', 'A noun names a thing.', 3),
 (2, 'What is the plural of child?', 'childs', 'childes', 'children', 'childrens', 'children', 'It changes inside the word.', 3),
 (3, 'Choose the verb: She ___ every day.', 'reads', 'happy', 'book', 'under', 'reads', 'It tells what she does.', 3),
 (4, 'What is the past tense of walk?', 'walks', 'walking', 'walk', 'walked', 'walked', 'Regular verbs end in -ed.', 4),
 (5, 'Which sentence is correct?', 'They is here.', 'They are here.', 'They am here.', 'They be here.', 'They are here.', 'With they, use are.', 4),
 (6, 'Pick the word that names a place.', 'city', 'sing', 'slowly', 'green', 'city', 'You can live there.', 4);
