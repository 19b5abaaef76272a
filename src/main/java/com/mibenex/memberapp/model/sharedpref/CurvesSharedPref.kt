/*
 * Exposes the app's stored settings and play state as typed Kotlin properties backed by Android
 * SharedPreferences. Each property getter reads one key through a private get helper, and each
 * setter writes that key through the matching set helper. A PrefName value picks the file and a
 * PrefKey value picks the key, each passed by its rawValue. Nothing is cached in this class: every
 * access reopens the named file through the Context, so instances built on the same Context share
 * the same data. When a key is missing, the getter returns the default written in it.
 */
package com.mibenex.memberapp.model.sharedpref

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.PlanType

/**
 * The context is kept for the object's lifetime and is used only to open preferences files. The
 * secondary constructor fills it from whatever CurvesApplication.instance holds when that
 * constructor runs.
 */
class CurvesSharedPref(
    val context: Context
) {

    companion object {
        private const val prefixEncryptedPrefName = "Encrypted"
        private val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
        private val masterKeyAlias: String = MasterKeys.getOrCreate(keyGenParameterSpec)
    }

    private fun getEncryptedSharedPref(prefName: String): SharedPreferences {
        val encryptedPrefName = "$prefixEncryptedPrefName$prefName"
        return EncryptedSharedPreferences.create(
            encryptedPrefName,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * All plain getters follow this shape: open the file named by name.rawValue, then read
     * key.rawValue with the given default. If the key already holds a value of another type, the
     * framework throws ClassCastException instead of returning the default.
     */
    private fun getBoolean(name: PrefName, key: PrefKey, defaultValue: Boolean) = getSharePref(name.rawValue).getBoolean(key.rawValue, defaultValue)
    private fun getEncryptedBoolean(name: PrefName, key: PrefKey, defaultValue: Boolean) = getEncryptedSharedPref(name.rawValue).getBoolean(key.rawValue, defaultValue)
    private fun getEncryptedInt(name: PrefName, key: PrefKey, defaultValue: Int) = getEncryptedSharedPref(name.rawValue).getInt(key.rawValue, defaultValue)
    private fun getEncryptedLong(name: PrefName, key: PrefKey, defaultValue: Long) = getEncryptedSharedPref(name.rawValue).getLong(key.rawValue, defaultValue)
    private fun getEncryptedString(name: PrefName, key: PrefKey, defaultValue: String): String = getEncryptedSharedPref(name.rawValue).getString(key.rawValue, defaultValue)!!
    private fun getInt(name: PrefName, key: PrefKey, defaultValue: Int) = getSharePref(name.rawValue).getInt(key.rawValue, defaultValue)
    private fun getLong(name: PrefName, key: PrefKey, defaultValue: Long) = getSharePref(name.rawValue).getLong(key.rawValue, defaultValue)
    /**
     * SharedPreferences declares getString as returning String?, hence the !!. With a non-null
     * default and no stored value, the default comes back. For example, an unset CustomerCode
     * reads as "".
     */
    private fun getString(name: PrefName, key: PrefKey, defaultValue: String): String = getSharePref(name.rawValue).getString(key.rawValue, defaultValue)!!
    /**
     * Context.MODE_PRIVATE keeps the file readable only by this app. Within one process, Android
     * hands back the same SharedPreferences object for the same name, so reopening it on every
     * property access does not reload the file from disk each time.
     */
    private fun getSharePref(prefName: String): SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    private fun getStringSet(name: PrefName, key: PrefKey, defaultValue: Set<String>): Set<String> = getSharePref(name.rawValue).getStringSet(key.rawValue,defaultValue)!!

    /**
     * Setters chain edit(), a put call and apply(). apply() updates the in-memory values at once,
     * so a getter called right after sees the new value. The disk write happens in the background
     * and reports no failure to the caller.
     */
    private fun setBoolean(name: PrefName, key: PrefKey, value: Boolean) = getSharePref(name.rawValue).edit().putBoolean(key.rawValue, value).apply()
    private fun setEncryptedBoolean(name: PrefName, key: PrefKey, value: Boolean) = getEncryptedSharedPref(name.rawValue).edit().putBoolean(key.rawValue, value).apply()
    private fun setEncryptedInt(name: PrefName, key: PrefKey, value: Int) = getEncryptedSharedPref(name.rawValue).edit().putInt(key.rawValue, value).apply()
    private fun setEncryptedLong(name: PrefName, key: PrefKey, value: Long) = getEncryptedSharedPref(name.rawValue).edit().putLong(key.rawValue, value).apply()
    private fun setEncryptedString(name: PrefName, key: PrefKey, value: String) = getEncryptedSharedPref(name.rawValue).edit().putString(key.rawValue, value).apply()
    private fun setInt(name: PrefName, key: PrefKey, value: Int) = getSharePref(name.rawValue).edit().putInt(key.rawValue, value).apply()
    private fun setLong(name: PrefName, key: PrefKey, value: Long) = getSharePref(name.rawValue).edit().putLong(key.rawValue, value).apply()
    private fun setString(name: PrefName, key: PrefKey, value: String) = getSharePref(name.rawValue).edit().putString(key.rawValue, value).apply()
    private fun setStringSet(name: PrefName, key: PrefKey, value: Set<String>) = getSharePref(name.rawValue).edit().putStringSet(key.rawValue, value).apply()
    private fun setStringSync(name: PrefName, key: PrefKey, value: String) = getSharePref(name.rawValue).edit().putString(key.rawValue, value).commit()

    /**
     * プレイデータ
     * プレイ日数
     *
     * @var playDayCount
     */
    var playDayCount: Int
        get() = getInt(PrefName.Customer, PrefKey.PlayDayCount, 0)
        set(value) {
            // A fresh install reads 0 here until the first write. The value shares the Customer
            // file with the customer and token entries.
            setInt(PrefName.Customer, PrefKey.PlayDayCount, value)
        }

    /**
     * カスタマーコード
     *
     * @var customerCode
     */
    var customerCode: String
        get() = getString(PrefName.Customer, PrefKey.CustomerCode, "")
        set(value) {
            // An unset code and a code saved as the empty string read back the same. Callers
            // cannot tell the two apart through this property.
            setString(PrefName.Customer, PrefKey.CustomerCode, value)
        }

    /**
     * プッシュトークン
     *
     * @var pushToken
     */
    var pushToken: String
        get() = getString(PrefName.Customer, PrefKey.PushToken, "")
        set(value) {
            setString(PrefName.Customer, PrefKey.PushToken, value)
        }


    /**
     * アクセストークン
     *
     * @var accessToken
     */
    var accessToken: String
        get() = getString(PrefName.Customer, PrefKey.AccessToken, "")
        set(value) {
            setString(PrefName.Customer, PrefKey.AccessToken, value)
        }


    /**
     * パスワード
     *
     * @var loginPassword
     */
    var loginPassword: String
        get() = getString(PrefName.Customer, PrefKey.LoginPassWord, "")
        set(value) {
            setString(PrefName.Customer, PrefKey.LoginPassWord, value)
        }

    /**
     * チュートリアルカウント
     *
     * @var tutorialCount
     */
    var tutorialCount: Int
        get() = getInt(PrefName.Customer, PrefKey.TutorialCount, -1)
        set(value) {
            // The default of -1 is distinct from 0, so a count that was never saved can be told
            // apart from a count saved as zero.
            setInt(PrefName.Customer, PrefKey.TutorialCount, value)
        }

    /**
     * プレイデータ
     * 最終スタンプ日
     *
     * @var stampedDate
     */
    var stampedDate: String
        get() = getString(PrefName.Date, PrefKey.StampedDate, "")
        set(value) {
            // Dates are kept as strings in the Date file in whatever format callers write. This
            // class neither parses nor checks them.
            setString(PrefName.Date, PrefKey.StampedDate, value)
        }

    /**
     * プレイデータ
     * 日替わり乱数
     *
     * @var dailyRandomId
     */
    var dailyRandomId: Int
        get() = getInt(PrefName.Customer, PrefKey.DailyRandomId, -1)
        set(value) {
            // Like notificationRandomId below, this reads -1 until a value is written. That lets
            // callers detect that no random id has been stored yet.
            setInt(PrefName.Customer, PrefKey.DailyRandomId, value)
        }

    /**
     * プレイデータ
     * 通知用乱数
     *
     * @var notificationRandomId
     */
    var notificationRandomId: Int
        get() = getInt(PrefName.Customer, PrefKey.NotificationRandomId, -1)
        set(value) {
            setInt(PrefName.Customer, PrefKey.NotificationRandomId, value)
        }

    /**
     * プレイデータ
     * 最終ワークアウト日
     *
     * @var lastWorkoutDate
     */
    var lastWorkoutDate: String
        get() = getString(PrefName.Date, PrefKey.LastWorkOutDate, "")
        set(value) {
            setString(PrefName.Date, PrefKey.LastWorkOutDate, value)
        }

    /**
     * プレイデータ
     * 次回来店日
     *
     * @var nextVisitDate
     */
    var nextVisitDate: String
        get() = getString(PrefName.Date, PrefKey.NextVisitDate, "")
        set(value) {
            setString(PrefName.Date, PrefKey.NextVisitDate, value)
        }

    /**
     * ハイタッチ済みか
     *
     * @var highTouched
     */
    var highTouched: Boolean
        get() = getBoolean(PrefName.Background, PrefKey.highTouched, false)
        set(value) {
            // This flag is stored in the Background file next to the image ids, not in the Flag
            // file. Its key is used as PrefKey.highTouched, with a lowercase first letter.
            setBoolean(PrefName.Background, PrefKey.highTouched, value)
        }

    /**
     * プレイプラン
     *
     * @var planType
     *
     * PlanType.rawValue の Int が格納されている
     */
    var planType: Int
        get() = getInt(PrefName.Customer, PrefKey.PlanTypeValue, PlanType.HousePlan.rawValue)
        set(value) {
            // An unset plan reads as PlanType.HousePlan.rawValue. The setter stores any Int it is
            // given, with no check that the value matches a PlanType.
            setInt(PrefName.Customer, PrefKey.PlanTypeValue, value)
        }

    /**
     * 移行前の背景画像(NORMAL)
     *
     * @var beforeNormalBgId
     */
    var beforeNormalBgId: Int
        get() = getInt(PrefName.Background, PrefKey.BeforeNormalBgId, 0)
        set(value) {
            // The before, after and high-touch image ids each use their own key in the Background
            // file, and all default to 0. A value of 0 therefore means either never saved or
            // explicitly saved as 0.
            setInt(PrefName.Background, PrefKey.BeforeNormalBgId, value)
        }

    /**
     * 移行前の背景画像(FLARE)
     *
     * @var beforeFlareBgId
     */
    var beforeFlareBgId: Int
        get() = getInt(PrefName.Background, PrefKey.BeforeFlareBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.BeforeFlareBgId, value)
        }

    /**
     * 移行前の背景画像(FLAG)
     *
     * @var beforeFlagBgId
     */
    var beforeFlagBgId: Int
        get() = getInt(PrefName.Background, PrefKey.BeforeFlagBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.BeforeFlagBgId, value)
        }

    /**
     * 移行前の背景画像(AFTER)
     *
     * @var beforeAfterBgId
     */
    var beforeAfterBgId: Int
        get() = getInt(PrefName.Background, PrefKey.BeforeAfterBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.BeforeAfterBgId, value)
        }

    /**
     * 移行後の背景画像(NORMAL)
     *
     * @var afterNormalBgId
     */
    var afterNormalBgId: Int
        get() = getInt(PrefName.Background, PrefKey.AfterNormalBgId, 0)
        set(value) {
            // The after ids are separate keys from the before ids. Writing one group leaves the
            // other unchanged.
            setInt(PrefName.Background, PrefKey.AfterNormalBgId, value)
        }

    /**
     * 移行後の背景画像(FLARE)
     *
     * @var afterFlareBgId
     */
    var afterFlareBgId: Int
        get() = getInt(PrefName.Background, PrefKey.AfterFlareBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.AfterFlareBgId, value)
        }

    /**
     * 移行後の背景画像(FLAG)
     *
     * @var afterFlagBgId
     */
    var afterFlagBgId: Int
        get() = getInt(PrefName.Background, PrefKey.AfterFlagBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.AfterFlagBgId, value)
        }

    /**
     * 移行後の背景画像(AFTER)
     *
     * @var afterAfterBgId
     */
    var afterAfterBgId: Int
        get() = getInt(PrefName.Background, PrefKey.AfterAfterBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.AfterAfterBgId, value)
        }

    /**
     * ハイタッチの背景画像(NORMAL)
     *
     * @var highTouchNormalBgId
     */
    var highTouchNormalBgId: Int
        get() = getInt(PrefName.Background, PrefKey.HighTouchNormalBgId, 0)
        set(value) {
            // Each image id is written in its own edit with its own apply(). Setting all four
            // high-touch ids takes four separate writes rather than one combined edit.
            setInt(PrefName.Background, PrefKey.HighTouchNormalBgId, value)
        }

    /**
     * ハイタッチの背景画像(FLARE)
     *
     * @var highTouchFlareBgId
     */
    var highTouchFlareBgId: Int
        get() = getInt(PrefName.Background, PrefKey.HighTouchFlareBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.HighTouchFlareBgId, value)
        }

    /**
     * ハイタッチの背景画像(FLAG)
     *
     * @var highTouchFlagBgId
     */
    var highTouchFlagBgId: Int
        get() = getInt(PrefName.Background, PrefKey.HighTouchFlagBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.HighTouchFlagBgId, value)
        }

    /**
     * ハイタッチの背景画像(AFTER)
     *
     * @var highTouchAfterBgId
     */
    var highTouchAfterBgId: Int
        get() = getInt(PrefName.Background, PrefKey.HighTouchAfterBgId, 0)
        set(value) {
            setInt(PrefName.Background, PrefKey.HighTouchAfterBgId, value)
        }

    /**
     * ハイタッチ日
     *
     * @var highTouchDate
     */
    var highTouchDate: String
        get() = getString(PrefName.Date, PrefKey.HighTouchDate, "")
        set(value) {
            // The high-touch date is stored in the Date file, while highTouched is stored in the
            // Background file. Updating both means two separate writes to two files.
            setString(PrefName.Date, PrefKey.HighTouchDate, value)
        }

    /**
     * スタンプを表示しているか
     *
     * @var showsStamp
     */
    var showsStamp: Boolean
        get() = getBoolean(PrefName.Flag, PrefKey.ShowsStamp, false)
        set(value) {
            // Most booleans in the Flag file default to false, so each one reads false until it is
            // set.
            setBoolean(PrefName.Flag, PrefKey.ShowsStamp, value)
        }

    /**
     * タイムアウトを表示しているか
     *
     * @var showsTimeout
     */
    var showsTimeout: Boolean
        get() = getBoolean(PrefName.Flag, PrefKey.ShowsTimeout, false)
        set(value) {
            setBoolean(PrefName.Flag, PrefKey.ShowsTimeout, value)
        }

    /**
     * ウォークスルーを表示するか
     *
     * @var showsWalkThrough
     */
    var showsWalkThrough: Boolean
        get() = getBoolean(PrefName.Flag, PrefKey.ShowsWalkThrough, true)
        set(value) {
            // Unlike the other flags, this one defaults to true. It reads true on a fresh install
            // until something writes false.
            setBoolean(PrefName.Flag, PrefKey.ShowsWalkThrough, value)
        }

    /**
     * ワークアウトできるか
     *
     * @var canWorkout
     */
    var canWorkout: Boolean
        get() = getBoolean(PrefName.Flag, PrefKey.CanWorkout, false)
        set(value) {
            setBoolean(PrefName.Flag, PrefKey.CanWorkout, value)
        }

    /**
     * WiFi接続ダイアログを非表示にする
     *
     * @var wifiDialogDisableAlways
     */
    var wifiDialogDisableAlways: Boolean
        get() = getBoolean(PrefName.Flag, PrefKey.WifiDialogDisableAlways, false)
        set(value) {
            // This boolean is kept in the Flag file, while the matching date below is kept in the
            // Date file. The two values are read and written independently.
            setBoolean(PrefName.Flag, PrefKey.WifiDialogDisableAlways, value)
        }

    /**
     * WiFi接続を拒否した日付
     *
     * @var wifiDialogDisableDate
     */
    var wifiDialogDisableDate: String
        get() = getString(PrefName.Date, PrefKey.WifiDialogDisableDate, "")
        set(value) {
            // Like the other dates, this is an unchecked string, and it reads "" when it has never
            // been saved.
            setString(PrefName.Date, PrefKey.WifiDialogDisableDate, value)
        }
    /**
     * 達成時のユーザーアイコン種類
     *
     * @var achievementUserIconType
     */
    var achievementUserIconType: Int// AchievementUserIconType
        get() = getInt(PrefName.Customer, PrefKey.AchievementUserIconType, -1)
        set(value) {
            // The trailing note names AchievementUserIconType, but the property holds a plain Int
            // and does no conversion. It reads -1 until a value is written.
            setInt(PrefName.Customer, PrefKey.AchievementUserIconType, value)
        }

    /**
     * 社内メンバーか
     *
     * @var isInhouseMember
     */
    var isInhouseMember: Boolean
        get() = getBoolean(PrefName.Customer, PrefKey.IsInhouseMember, false)
        set(value) {
            // Stored in the Customer file and defaults to false, so an unset value reads as not an
            // in-house member.
            setBoolean(PrefName.Customer, PrefKey.IsInhouseMember, value)
        }

    /**
     * 移行前の背景画像の選び方 (0: 未決定)
     *
     * @var beforeBgFlag
     */
    var beforeBgFlag: Int
        get() = getInt(PrefName.Background, PrefKey.BeforeBgFlag, 0)
        set(value) {
            // The default of 0 matches the "undecided" value in the comment above. As with the
            // image ids, an unset value and a saved 0 read back the same.
            setInt(PrefName.Background, PrefKey.BeforeBgFlag, value)
        }

    /** Without a context, the application's preferences. */
    constructor() : this(CurvesApplication.instance)
}
