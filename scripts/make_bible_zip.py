#!/usr/bin/env python3
"""Builds the app's asset bible.zip: runs the Bible's SQL text into a new SQLite file, bible.db,
and zips it under that name (BibleIntroActivity unzips it, Room opens it).
usage: make_bible_zip.py SQL OUT_ZIP"""
import os
import sqlite3
import sys
import tempfile
import zipfile

sql_path, out_zip = sys.argv[1], sys.argv[2]
with tempfile.TemporaryDirectory() as tmp:
    db_path = os.path.join(tmp, "bible.db")
    db = sqlite3.connect(db_path)
    with open(sql_path, encoding="utf-8") as sql:
        db.executescript(sql.read())
    db.commit()
    db.close()
    os.makedirs(os.path.dirname(os.path.abspath(out_zip)), exist_ok=True)
    # A fixed date keeps the zip the same from build to build.
    entry = zipfile.ZipInfo("bible.db", date_time=(1980, 1, 1, 0, 0, 0))
    entry.compress_type = zipfile.ZIP_DEFLATED
    with open(db_path, "rb") as data, zipfile.ZipFile(out_zip, "w") as archive:
        archive.writestr(entry, data.read())
