/*
 * Copies the bundled SQLite asset into the app's database path, opens it read-only, and answers
 * category and sound lookups with text taken from a column chosen by the device locale. The shared
 * instance getter builds the helper and calls openDataBase once, and every query method depends on
 * that step having set dataBase. Each query adds the locale column from the language getter to its
 * projection, maps cursor rows to Category or Sound objects, and closes the cursor before
 * returning.
 */
package com.galnelor.app.android.soundeffects3.common.managers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DBSoundsHelper private constructor(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Stays null until openDataBase runs; the query methods dereference it with !!, so calling
     * them earlier throws NullPointerException.
     */
    private var dataBase: SQLiteDatabase? = null

    /**
     * Maps the device locale's three-letter language and country codes to a column name, and
     * recomputes it on every access. For example, "por" with "BRA" gives "pt_BR" and any other
     * Portuguese gives "pt_PT". "zho" with "TWN" or "HKG" gives "zh_Hant", otherwise "zh_Hans".
     * Any unlisted language falls back to "en". The result is used directly as a column name, so
     * each possible value must exist as a column in both tables.
     */
    private val language: String
        get() {
            val _locale = AnimalSoundsApplication.context.resources.configuration.locale
            val language = _locale.isO3Language

            val country = _locale.isO3Country

            Log.e(TAG, language)

            val locale = when (language) {
                "fra" -> KEY_LANGUAGE_FR
                "deu" -> KEY_LANGUAGE_DE
                "por" -> if (country == "BRA") KEY_LANGUAGE_PT_BR else KEY_LANGUAGE_PT
                "kor" -> KEY_LANGUAGE_KO
                "rus" -> KEY_LANGUAGE_RU
                "jpn" -> KEY_LANGUAGE_JA
                "ita" -> KEY_LANGUAGE_IT
                "spa" -> KEY_LANGUAGE_ES
                "zho" -> if (country == "TWN" || country == "HKG") KEY_LANGUAGE_ZH_HANT else KEY_LANGUAGE_ZH_HANS
                "ara" -> KEY_LANGUAGE_AR
                "msa" -> KEY_LANGUAGE_MS
                "tur" -> KEY_LANGUAGE_TR
                "ind" -> KEY_LANGUAGE_ID
                "fil" -> KEY_LANGUAGE_TL // Filipino
                "dan" -> KEY_LANGUAGE_DA // Danish
                "ell" -> KEY_LANGUAGE_EL // Greek
                "fin" -> KEY_LANGUAGE_FI // Finnish
                "hin" -> KEY_LANGUAGE_HI // Hindi
                "nld" -> KEY_LANGUAGE_NL // Dutch
                "nob" -> KEY_LANGUAGE_NO // Norwegian
                "swe" -> KEY_LANGUAGE_SV // Swedish
                "tha" -> KEY_LANGUAGE_TH // Thai
                "vie" -> KEY_LANGUAGE_VI // Vietnamese
                else -> KEY_LANGUAGE_EN
            }

            Log.d(TAG, "Locale = $language")
            Log.d(TAG, "Locale = $country")

            return locale
        }

    /**
     * Only the parent directory is created here. FileOutputStream in copyDatabase creates the file
     * itself but needs the directory to exist. The copy runs whether or not the file already
     * exists, so each call replaces the on-disk file with the asset's contents.
     */
    fun openDataBase() {
        val dbFile = AnimalSoundsApplication.context.getDatabasePath(DB_NAME)
        if (!dbFile.exists()) {
            val file = File(dbFile.parentFile.absolutePath)
            file.mkdirs()
        }

        try {
            copyDatabase(dbFile)
        } catch (e: IOException) {
            throw RuntimeException("Error creating source database", e)
        }

        // Opening the file directly, not through getReadableDatabase or getWritableDatabase, means
        // SQLiteOpenHelper never calls onCreate or onUpgrade, which is why both are empty.
        // OPEN_READONLY makes any write through this handle fail.
        dataBase = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY)
    }

    @Throws(IOException::class)
    private fun copyDatabase(dbFile: File) {
        val inputStream = AnimalSoundsApplication.context.assets.open(DB_NAME)
        val outputStream = FileOutputStream(dbFile)

        val buffer = ByteArray(1024)
        var length = inputStream.read(buffer)
        while (length > 0) {
            outputStream.write(buffer, 0, length)
            length = inputStream.read(buffer)
        }

        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }

    /**
     * Closes the directly opened handle first, then lets SQLiteOpenHelper close any handle it
     * owns.
     */
    @Synchronized
    override fun close() {
        dataBase?.close()
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Column indices 0, 1 and 2 follow the projection order of id, name and locale column. An
     * empty table returns an empty list because moveToFirst is false. A null name or translation
     * throws on the !!.
     */
    fun selectAllCategory(): List<Category> {
        val cursor = dataBase!!.query(DB_TABLE_NAME[CATEGORY], arrayOf(KEY_ID, KEY_NAME, language), null, null, null, null, null)
        val list = ArrayList<Category>()
        if (cursor.moveToFirst()) {
            do {
                list.add(
                        Category(
                                cursor.getInt(0),
                                cursor.getString(1)!!,
                                cursor.getString(2)!!
                        )
                )
            } while (cursor.moveToNext())
        }

        if (!cursor.isClosed) {
            cursor.close()
        }
        return list
    }

    /**
     * The id is bound as a query argument. If several rows matched, the loop would keep the last
     * one. No match returns null.
     */
    fun selectCategory(id: Int): Category? {
        var category: Category? = null

        val cursor = dataBase!!.query(DB_TABLE_NAME[CATEGORY], arrayOf(KEY_ID, KEY_NAME, language), "$KEY_ID=?", arrayOf(id.toString()), null, null, null)
        if (cursor.moveToFirst()) {
            do {
                category = Category(
                        cursor.getInt(0),
                        cursor.getString(1)!!,
                        cursor.getString(2)!!
                )
            } while (cursor.moveToNext())
        }

        if (!cursor.isClosed) {
            cursor.close()
        }

        return category
    }

    /**
     * Indices 0, 2 and 3 are the id, name and translation. The caller's Category object is
     * attached to every Sound rather than being rebuilt from the row. The numeric id is
     * concatenated into the where clause.
     */
    fun selectCategorySounds(category: Category): List<Sound> {
        val cursor = dataBase!!.query(DB_TABLE_NAME[SOUNDS], arrayOf(KEY_ID, KEY_CATEGORY, KEY_NAME, language), "category=" + category.id, null, null, null, null)
        val sounds = ArrayList<Sound>()
        if (cursor.moveToFirst()) {
            do {
                sounds.add(
                        Sound(
                                cursor.getInt(0),
                                category,
                                cursor.getString(2)!!,
                                cursor.getString(3)!!
                        )
                )
            } while (cursor.moveToNext())
        }

        if (!cursor.isClosed) {
            cursor.close()
        }

        return sounds
    }

    /**
     * The language is read once so that both placeholders get the same column. On a French device
     * both become "fr", giving Categories.fr and Sounds.fr. Columns 0–2 build the Category and
     * columns 3–5 build the Sound. Only the first joined row is used, and an id with no row, such
     * as -1, returns null.
     */
    fun selectSoundById(id: Int): Sound? {
        val lan = language

        val query = QUERY_GET_SOUND.replace("@", lan).replace("$", lan)
        val cursor = dataBase!!.rawQuery(query, arrayOf(id.toString()))
        var sound: Sound? = null
        if (cursor.moveToFirst()) {
            val category = Category(cursor.getInt(0), cursor.getString(1)!!, cursor.getString(2)!!)
            sound = Sound(cursor.getInt(3), category, cursor.getString(4)!!, cursor.getString(5)!!)
        }
        if (!cursor.isClosed) {
            cursor.close()
        }
        return sound
    }

    companion object {

        private val TAG = "DBSoundsHelper"
        private val DB_NAME = "sounds.db"
        private val DB_VERSION = 1

        private val KEY_ID = "_id"
        private val KEY_NAME = "name"
        private val KEY_CATEGORY = "category"
        private val KEY_URL = "url"

        private val KEY_LANGUAGE_EN = "en"
        private val KEY_LANGUAGE_ES = "es"
        private val KEY_LANGUAGE_DE = "de"
        private val KEY_LANGUAGE_KO = "ko"
        private val KEY_LANGUAGE_IT = "it"
        private val KEY_LANGUAGE_FR = "fr"
        private val KEY_LANGUAGE_JA = "ja"
        private val KEY_LANGUAGE_RU = "ru"
        private val KEY_LANGUAGE_PT = "pt_PT"
        private val KEY_LANGUAGE_PT_BR = "pt_BR"

        private val KEY_LANGUAGE_ZH_HANT = "zh_Hant"
        private val KEY_LANGUAGE_ZH_HANS = "zh_Hans"

        private val KEY_LANGUAGE_AR = "ar"
        private val KEY_LANGUAGE_MS = "ms"
        private val KEY_LANGUAGE_TR = "tr"

        private val KEY_LANGUAGE_ID = "id"
        private val KEY_LANGUAGE_TL = "tl" // Filipino
        private val KEY_LANGUAGE_DA = "da" // Danish
        private val KEY_LANGUAGE_EL = "el" // Greek
        private val KEY_LANGUAGE_FI = "fi" // Finnish

        private val KEY_LANGUAGE_HI = "hi" // Hindi
        private val KEY_LANGUAGE_NL = "nl" // Dutch
        private val KEY_LANGUAGE_NO = "no" // Norwegian
        private val KEY_LANGUAGE_SV = "sv" // Swedish
        private val KEY_LANGUAGE_TH = "th" // Thai

        private val KEY_LANGUAGE_VI = "vi" // Vietnamese

        // "$" and "@" are replaced with the language column name
        private val QUERY_GET_SOUND =
                "SELECT Categories._id, Categories.name, Categories.\$, Sounds._id, Sounds.name, Sounds.@ FROM Categories, Sounds WHERE Categories._id = Sounds.category AND Sounds._id=?"

        /**
         * These are indexes into DB_TABLE_NAME, so 0 must stay "Sounds" and 1 must stay
         * "Categories".
         */
        private val SOUNDS = 0
        private val CATEGORY = 1

        private val DB_TABLE_NAME = arrayOf("Sounds", "Categories")

        // Shared Instance
        private var sharedInstance: DBSoundsHelper? = null

        /**
         * The first access constructs the helper and opens the database, and later accesses return
         * that same object.
         */
        val instance: DBSoundsHelper
            get() {
                if (sharedInstance == null) {
                    sharedInstance = DBSoundsHelper(AnimalSoundsApplication.context)
                    sharedInstance!!.openDataBase()
                }

                return sharedInstance!!
            }
    }
}
