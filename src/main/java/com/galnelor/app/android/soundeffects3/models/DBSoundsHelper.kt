/*
 * Serves read-only queries for categories and sounds from a SQLite file shipped in the app's
 * assets. getInstance builds the single helper and calls openDataBase, which copies the asset over
 * the database path and opens it read-only; every select method then uses that handle. The
 * language getter turns the device locale into a column name, and each query reads that column as
 * the translated text. Results come back as Category and Sound objects built from cursor columns
 * by position.
 */
package com.galnelor.app.android.soundeffects3.models

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.galnelor.app.android.soundeffects3.SoundEffectsApplication
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DBSoundsHelper private constructor(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    private val language: String
        get() {
            // Starts as English, so any locale not matched below reads the en column.
            var currentLanguage = KEY_LANGUAGE_EN
            // isO3Language gives three-letter codes such as fra or deu, which are what the
            // branches compare against.
            val actualLanguage = SoundEffectsApplication.context.resources.configuration.locale.isO3Language
            val actualRegion = SoundEffectsApplication.context.resources.configuration.locale.isO3Country

            if (actualLanguage == "fra")
                currentLanguage = KEY_LANGUAGE_FR
            else if (actualLanguage == "deu")
                currentLanguage = KEY_LANGUAGE_DE
            else if (actualLanguage == "por")
                // Portuguese splits by country: region BRA gives pt_BR, and any other region, for
                // example PRT, gives pt_PT.
                currentLanguage = if (actualRegion == "BRA") KEY_LANGUAGE_PT_BR else KEY_LANGUAGE_PT
            else if (actualLanguage == "kor")
                currentLanguage = KEY_LANGUAGE_KO
            else if (actualLanguage == "rus")
                currentLanguage = KEY_LANGUAGE_RU
            else if (actualLanguage == "jpn")
                currentLanguage = KEY_LANGUAGE_JA
            else if (actualLanguage == "ita")
                currentLanguage = KEY_LANGUAGE_IT
            else if (actualLanguage == "spa")
                currentLanguage = KEY_LANGUAGE_ES
            else if (actualLanguage == "zho")
                // Chinese reads zh_Hant only in Taiwan and Hong Kong, otherwise zh_Hans.
                currentLanguage = if (actualRegion == "TWN" || actualRegion == "HKG") KEY_LANGUAGE_ZH_HANT else KEY_LANGUAGE_ZH_HANS
            else if (actualLanguage == "ara")
                currentLanguage = KEY_LANGUAGE_AR
            else if (actualLanguage == "msa")
                currentLanguage = KEY_LANGUAGE_MS
            else if (actualLanguage == "tur")
                currentLanguage = KEY_LANGUAGE_TR
            else if (actualLanguage == "ind")
                currentLanguage = KEY_LANGUAGE_ID
            else if (actualLanguage == "tgl")
                currentLanguage = KEY_LANGUAGE_TL
            else if (actualLanguage == "dan")
                currentLanguage = KEY_LANGUAGE_DA
            else if (actualLanguage == "ell")
                currentLanguage = KEY_LANGUAGE_EL
            else if (actualLanguage == "fin")
                currentLanguage = KEY_LANGUAGE_FI
            else if (actualLanguage == "hin")
                currentLanguage = KEY_LANGUAGE_HI
            else if (actualLanguage == "nld")
                currentLanguage = KEY_LANGUAGE_NL
            else if (actualLanguage == "nob")
                currentLanguage = KEY_LANGUAGE_NO
            else if (actualLanguage == "swe")
                currentLanguage = KEY_LANGUAGE_SV
            else if (actualLanguage == "tha")
                currentLanguage = KEY_LANGUAGE_TH
            else if (actualLanguage == "vie")
                currentLanguage = KEY_LANGUAGE_VI

            Log.d("DBSoundsHelper", "Locale = $actualLanguage")
            Log.d("DBSoundsHelper", "Locale = $actualRegion")

            return currentLanguage
        }

    /**
     * Set by openDataBase. Every select dereferences it with !!, so getInstance must have opened
     * it first.
     */
    private var dataBase: SQLiteDatabase? = null

    fun openDataBase(){
        val dbFile = SoundEffectsApplication.context.getDatabasePath(DB_NAME)
        // The parent directory is created when the file is absent, because FileOutputStream does
        // not create missing directories.
        if (!dbFile.exists()) {
            val f = File(dbFile.getParentFile().getAbsolutePath())
            f.mkdirs()

        }
        try {
            // The copy runs on every open, even when the file exists, so the asset always replaces
            // what is on disk. An IOException is rethrown unchecked, so getInstance fails rather
            // than returning a helper without data.
            copyDatabase(dbFile)
        } catch (e: IOException) {
            throw RuntimeException("Error creating source database", e)
        }

        // Opened read-only; nothing in this helper writes to it.
        this.dataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY)
    }

    /**
     * Копирует базу из папки assets вместо локальной БД
     * Выполняется путем копирования потока байтов.
     * */
    @Throws(IOException::class)
    private fun copyDatabase(dbFile: File) {
        val inputStream = SoundEffectsApplication.context.getAssets().open(DB_NAME)
        val outStream = FileOutputStream(dbFile)
        val buffer = ByteArray(1024)
        // read returns the count of bytes read, or -1 at end of stream, which ends the loop. Each
        // write copies only the filled part of the 1 KB buffer.
        var length = inputStream.read(buffer)
        while (length > 0) {
            outStream.write(buffer, 0, length)
            length = inputStream.read(buffer)
        }

        outStream.flush()
        outStream.close()
        inputStream.close()
    }

    @Synchronized override fun close() {
        // Closes the directly opened handle first, since the base close only handles a database
        // the helper opened itself.
        if (this.dataBase != null)
            dataBase!!.close()
        super.close()
    }

    /**
     * Left empty because the schema and rows come from the copied asset, which is opened directly
     * rather than through the helper's create path.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun selectAllCategory(): List<Category> {
        // Index 1 of DB_TABLE_NAME is Categories. The projection order (id, name, language column)
        // is what the cursor reads by positions 0, 1 and 2 below.
        val cursor = dataBase!!.query(DB_TABLE_NAME[1], arrayOf(KEY_ID, KEY_NAME, language), null, null, null, null, null)
        val categories = ArrayList<Category>()

        // There is no selection or ORDER BY, so rows come back in whatever order SQLite scans
        // them. SoundsManager locks the last two entries of this list.
        if (cursor.moveToFirst()) {
            var id: Int
            var name: String
            var translated: String

            do {
                id = cursor.getInt(0)
                name = cursor.getString(1)
                translated = cursor.getString(2)
                categories.add(Category(id, name, translated))
            } while (cursor.moveToNext())
        }

        if (!cursor.isClosed)
            cursor.close()

        return categories
    }

    fun selectCategory(_id: Int): Category? {
        // The id is bound to the key column's "?" in the selection.
        val cursor = dataBase!!.query(DB_TABLE_NAME[1], arrayOf(KEY_ID, KEY_NAME, language), KEY_ID + "=?", arrayOf(_id.toString()), null, null, null)
        // Stays null when no row matches; if several rows matched, the loop keeps the last one.
        var category: Category? = null

        if (cursor.moveToFirst()) {
            var id: Int
            var name: String
            var translated: String

            do {
                id = cursor.getInt(0)
                name = cursor.getString(1)
                translated = cursor.getString(2)
                category = Category(id, name, translated);
            } while (cursor.moveToNext())
        }

        if (!cursor.isClosed)
            cursor.close()

        return category
    }

    fun selectCategorySounds(category: Category): List<Sound> {
        // Name and translation sit at positions 2 and 3 because column 1 is the category key. The
        // category id is written into the selection text.
        val cursor = dataBase!!.query(DB_TABLE_NAME[0],
                arrayOf(KEY_ID, KEY_CATEGORY, KEY_NAME, language), KEY_CATEGORY + "=" + category.id, null,
                null, null, null)
        val sounds = ArrayList<Sound>()

        if (cursor.moveToFirst()) {
            var id: Int
            var name: String
            var translated: String

            do {
                id = cursor.getInt(0)
                name = cursor.getString(2)
                translated = cursor.getString(3)

                // Each sound gets the same Category object that was passed in, including its lock
                // flag.
                sounds.add(Sound(id, category, name, translated))
            } while (cursor.moveToNext())
        }

        if (!cursor.isClosed)
            cursor.close()

        return sounds
    }

    fun selectSoundById(_id: Int): Sound? {
        val locale = this.language
        // Fills both placeholders with the locale column. For example, de turns Categories.$ and
        // Sounds.@ into Categories.de and Sounds.de. ignoreCase is false, so only exact characters
        // match.
        val query = QUERY_GET_SOUND.replace("@", locale, false).replace("$", locale, false)

        // The sound id is bound to the single ? in the WHERE clause.
        val cursor = dataBase!!.rawQuery(query, arrayOf(_id.toString()))
        var sound: Sound? = null
        
        // Only the first joined row is read; the result is null when no sound has that id.
        if (cursor.moveToFirst()) {
            val categoryId = cursor.getInt(0)
            val categoryName = cursor.getString(1)
            val categoryTranslated = cursor.getString(2)
            val category = Category(categoryId, categoryName, categoryTranslated)

            val soundId = cursor.getInt(3)
            val soundName = cursor.getString(4)
            val soundTranslated = cursor.getString(5)
            sound = Sound(soundId, category, soundName, soundTranslated)
        }

        if (!cursor.isClosed) cursor.close()

        return sound
    }

    companion object {
        /**
         * Name of both the asset file and the on-disk database.
         */
        private val DB_NAME = "sounds.db"
        private val DB_VERSION = 1

        private val KEY_ID = "_id"
        private val KEY_NAME = "name"
        private val KEY_CATEGORY = "category"
        private val KEY_URL = "url"

        private val KEY_LANGUAGE_EN = "en"
        private val KEY_LANGUAGE_FR = "fr"
        private val KEY_LANGUAGE_DE = "de"
        private val KEY_LANGUAGE_KO = "ko"
        private val KEY_LANGUAGE_RU = "ru"
        private val KEY_LANGUAGE_JA = "ja"
        private val KEY_LANGUAGE_IT = "it"
        private val KEY_LANGUAGE_ES = "es"
        private val KEY_LANGUAGE_ZH_HANT = "zh_Hant"
        private val KEY_LANGUAGE_ZH_HANS = "zh_Hans"
        private val KEY_LANGUAGE_PT = "pt_PT"
        private val KEY_LANGUAGE_PT_BR = "pt_BR"
        private val KEY_LANGUAGE_AR = "ar"
        private val KEY_LANGUAGE_MS = "ms"
        private val KEY_LANGUAGE_TR = "tr"
        private val KEY_LANGUAGE_ID = "id"
        private val KEY_LANGUAGE_TL = "tl"
        private val KEY_LANGUAGE_DA = "da"
        private val KEY_LANGUAGE_EL = "el"
        private val KEY_LANGUAGE_FI = "fi"
        private val KEY_LANGUAGE_HI = "hi"
        private val KEY_LANGUAGE_NL = "nl"
        private val KEY_LANGUAGE_NO = "no"
        private val KEY_LANGUAGE_SV = "sv"
        private val KEY_LANGUAGE_TH = "th"
        private val KEY_LANGUAGE_VI = "vi"

        /**
         * The $ is escaped so Kotlin keeps it as a literal placeholder instead of starting a
         * string template.
         */
        private val QUERY_GET_SOUND = "SELECT Categories._id, Categories.name, Categories.\$, Sounds._id, Sounds.name, Sounds.@ FROM Categories, Sounds WHERE Categories._id = Sounds.category AND Sounds._id=?"

        /**
         * Indexed by position: 0 is the sounds table and 1 is the categories table.
         */
        private val DB_TABLE_NAME = arrayOf("Sounds", "Categories")
        private var helper: DBSoundsHelper? = null

        /**
         * Builds the helper once and opens the database right away, so callers get a ready handle.
         * Later calls return the same object without reopening it.
         */
        fun getInstance(): DBSoundsHelper {
            if (helper == null) {
                helper = DBSoundsHelper(SoundEffectsApplication.context)
                helper!!.openDataBase()
            }
            return helper!!
        }
    }
}
