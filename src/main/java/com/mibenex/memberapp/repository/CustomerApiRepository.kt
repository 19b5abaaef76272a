/*
 * Wraps the member app's customer endpoints as suspend calls. Each method formats a request path
 * from a string resource and its arguments, builds a new ApiClient around the held activity, and
 * returns what that client yields for the given response class. No request state carries over
 * between calls. Only the activity and the variant number persist, and variant decides which karte
 * path and response type patchKarte uses. A request has no body, a key-to-value map sent through
 * requestWithMap, or a Gson JSON string. Path arguments reach the formatter in the order listed,
 * so they must line up with the resource's placeholders.
 */
package com.mibenex.memberapp.repository

import com.google.gson.Gson
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.CurvesCommentMonthlyGoals
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataCampaign
import com.mibenex.memberapp.api.response.DataCurvesCommentWorkouts
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import com.mibenex.memberapp.api.response.DataCustomerResultBoards
import com.mibenex.memberapp.api.response.DataExplainerVideos
import com.mibenex.memberapp.api.response.DataInformationArticles
import com.mibenex.memberapp.api.response.HighTouchHistories
import com.mibenex.memberapp.api.response.DataCustomerAttendances
import com.mibenex.memberapp.api.response.DataCurvesComments
import com.mibenex.memberapp.api.response.DataLessons
import com.mibenex.memberapp.api.response.DataImportantInformationArticles
import com.mibenex.memberapp.api.response.DataKeisokuCalendar
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.DataLessonScheduleReflect
import com.mibenex.memberapp.api.response.DataMonthlyGoalComment
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.common.AchievementSearchCondition
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.ExplanationWorkoutType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.MonthlyGoalScreenType
import com.mibenex.memberapp.common.ScreenType
import com.mibenex.memberapp.store.R

/**
 * ユーザーに関連するAPIにアクセスするクラス。
 */
class CustomerApiRepository(
    val activity: BaseActivity,
    val variant: Int = 0,
) {
    /**
     * Returns the same activity object the repository was built with, so context and activity can
     * be used interchangeably wherever a BaseActivity is expected.
     */
    val context: BaseActivity get() = activity

    /** The resource's string; with args, formatted with them. Callers name this helper several ways. */
    fun getString(resId: Int, vararg args: Any?): String = activity.getString(resId, *args)
    /**
     * These seven one-liners each forward to getString with their arguments unchanged. b takes no
     * format arguments and the rest take a vararg, so choosing one over another never changes the
     * resulting string.
     */
    fun b(resId: Int) = getString(resId)
    fun c(resId: Int, vararg args: Any?) = getString(resId, *args)
    fun getRequestPath(resId: Int, vararg args: Any?) = getString(resId, *args)
    fun requestPath(resId: Int, vararg args: Any?) = getString(resId, *args)
    fun formatUrl(resId: Int, vararg args: Any?) = getString(resId, *args)
    /**
     * This function shares its name with the Int property variant, and Kotlin keeps the two apart.
     * variant(resId) formats a string, while a bare variant still reads the constructor value that
     * patchKarte switches on.
     */
    fun variant(resId: Int, vararg args: Any?) = getString(resId, *args)
    fun getStringResource(resId: Int, vararg args: Any?) = getString(resId, *args)

    /**
     * 顧客情報 を取得する。
     * @return DataCustomer : 顧客情報 のデータ
     */
    suspend fun getCustomer(refreshToken: Boolean): DataCustomer? {
        // The refreshToken flag goes to the ApiClient constructor rather than to request. The path
        // takes no arguments, and a null result is passed straight back to the caller.
        return ApiClient(activity, refreshToken).request(
            method = HttpMethod.GET,
            path = b(R.string.request_path_customer),
            responseClass = DataCustomer::class.java
        )
    }

    /**
     * レッスンスケジュールの反映状況を確認するAPIを実行
     */
    suspend fun getLessonScheduleReflect(): DataLessonScheduleReflect? {
        // Uses the one-argument ApiClient constructor and a fixed path with no arguments. The
        // nullable result is returned unchanged.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = b(R.string.request_path_customer_check_lesson_schedule_reflect),
            responseClass = DataLessonScheduleReflect::class.java
        )
    }

    /**
     * キャンペーン詳細取得 を取得する。
     * @param campaignId : キャンペーンID
     * @return DataCampaign : キャンペーン詳細取得 のデータ
     */
    suspend fun getCampaign(campaignId: String): DataCampaign? {
        // campaignId is inserted into the resource's placeholder as given. No body is sent, and a
        // null result is returned as null.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(R.string.request_path_customer_campaigns, campaignId),
            responseClass = DataCampaign::class.java
        )
    }

    /**
     * 今月の目標コメント を取得する。
     * @param monthlyGoalScreenType : 画面種別
     * @param targetId : 紐づくIDマスタ
     * @return DataMonthlyGoalComment : 今月の目標コメント のデータ
     */
    suspend fun getMonthlyGoalComment(
        monthlyGoalScreenType: MonthlyGoalScreenType,
        targetId: String?,
        refreshToken: Boolean
    ): DataMonthlyGoalComment? {
        // The screen type goes in as its rawValue, followed by targetId. Because targetId is
        // nullable and Java formatting prints a null %s argument as the text null, a null ID still
        // produces a path instead of failing at this step.
        return ApiClient(activity, refreshToken).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_monthly_goal_comment,
                monthlyGoalScreenType.rawValue,
                targetId
            ),
            responseClass = DataMonthlyGoalComment::class.java
        )
    }

    /**
     * （カーブスコメント）全メニュー種別・カーブスコメントのトレーニングを取得する。
     *
     * @return カーブスコメントのトレーニング のデータ
     */
    suspend fun getCurvesCommentWorkouts(
        screenType: ScreenType,
        targetId: Int,
    ): DataCurvesCommentWorkouts? {
        // targetId is passed as an Int without conversion, unlike getInformationArticles, which
        // calls toString first. The resource's second placeholder must therefore accept an integer
        // argument.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_curves_comments_workouts,
                screenType.rawValue,
                targetId
            ),
            responseClass = DataCurvesCommentWorkouts::class.java
        )
    }

    /**
     * カーブスコメントトレーニング 対応する をする。
     * @param curvesCommentId : カーブスコメントID
     * @return EmptyData : カーブスコメントトレーニング 対応する のデータ
     */
    suspend fun patchWorkoutCommentAction(curvesCommentId: String): EmptyData {
        // The !! turns a null from request into a NullPointerException, which lets this method
        // declare a non-null EmptyData. Callers get a thrown exception instead of null.
        return ApiClient(activity).request(
            method = HttpMethod.PATCH,
            path = c(
                R.string.request_path_customer_curves_comments_workout_action,
                curvesCommentId
            ),
            responseClass = EmptyData::class.java
        )!!
    }

    /**
     * 運動指導動画一覧 を取得する。
     * @param explanationWorkoutType : 種別
     * @return DataExplainerVideos : 運動指導動画一覧 のデータ
     */
    suspend fun getExplainerVideos(
        explanationWorkoutType: ExplanationWorkoutType,
    ): DataExplainerVideos? {
        // The workout type's rawValue is the only path argument, and the result stays nullable.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_explainer_videos,
                explanationWorkoutType.rawValue
            ),
            responseClass = DataExplainerVideos::class.java
        )
    }

    /**
     * お知らせ記事一覧 を取得する。
     * @param informationSource : 取得データ種別
     * @param informationId : お知らせ記事ID
     * @return DataInformationArticles : お知らせ記事一覧 のデータ
     */
    suspend fun getInformationArticles(
        informationSource: InformationSource,
        informationId: Int,
    ): DataInformationArticles? {
        // The ID is converted with toString before formatting, so for informationId 42 the
        // placeholder receives the text 42 after the source's rawValue.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_notice_articles,
                informationSource.rawValue,
                informationId.toString(),
            ),
            responseClass = DataInformationArticles::class.java
        )
    }

    /**
     * お知らせ記事を既読にする を実行。
     *
     * @param informationId : お知らせ記事ID
     * @return EmptyData : お知らせ記事を既読にする のデータ
     */
    suspend fun markNoticeAlreadyRead(
        informationId: String,
    ): EmptyData? {
        // Sends a POST with no body, so the article ID travels only in the path. The nullable
        // EmptyData is returned as is.
        return ApiClient(activity).request(
            method = HttpMethod.POST,
            path = c(R.string.request_path_customer_notice_already_read, informationId),
            responseClass = EmptyData::class.java
        )
    }

    /**
     * 計測カレンダーマスタ一覧取得 を取得する。
     *
     * @param calendarMasterId : カレンダーマスタID
     * @return 計測カレンダーマスタ一覧 のデータ
     */
    suspend fun getKeisokuCalendars(
        calendarMasterId: String,
    ): DataKeisokuCalendar? {
        // calendarMasterId fills the path directly, and like the other GET helpers this call sends
        // no body.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_curves_keisoku_calendars,
                calendarMasterId
            ),
            responseClass = DataKeisokuCalendar::class.java
        )
    }

    /**
     * 実績掲示板 を取得する。絞り込み条件が「すべて」のものはクエリに含めない。
     *
     * @param page : ページ
     * @param resultType : 取得対象の成績
     * @param ageType : 取得対象の年代
     * @param usePeriodType : 取得対象の運動歴
     * @return DataCustomerResultBoards : 実績掲示板 取得するのデータ
     */
    suspend fun getResultBoards(
        page: Int,
        resultType: AchievementSearchCondition,
        ageType: AchievementSearchCondition,
        usePeriodType: AchievementSearchCondition,
    ): DataCustomerResultBoards? {
        // The whole query string is built here and passed to the path resource as one format
        // argument. Worked case: page 3 with all three filters at their All values gives ?page=3.
        // If only ageType differs, the result is ?page=3&around_age_type= followed by that
        // condition's rawValue.
        val parameterBuilder = StringBuilder()
        parameterBuilder.append("?page=$page")
        // Each filter is compared with its own All value (ResultAll, AgeAll, HistoryAll), not a
        // shared one. Passing, say, AgeAll as resultType is therefore not skipped and is sent as
        // result_type.
        if (AchievementSearchCondition.ResultAll != resultType) {
            parameterBuilder.append("&result_type=${resultType.rawValue}")
        }
        if (AchievementSearchCondition.AgeAll != ageType) {
            parameterBuilder.append("&around_age_type=${ageType.rawValue}")
        }
        // usePeriodType is sent under the key period_of_use_type. The order of these appends fixes
        // the order of the parameters in the query.
        if (AchievementSearchCondition.HistoryAll != usePeriodType) {
            parameterBuilder.append("&period_of_use_type=${usePeriodType.rawValue}")
        }

        // The page parameter is always present, so the query argument always begins with ?page=
        // even when every filter is omitted.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_result_boards,
                parameterBuilder.toString()
            ),
            responseClass = DataCustomerResultBoards::class.java
        )
    }

    /**
     * 実績掲示板 投稿 をする。
     *
     * @param nickName : ニックネーム
     * @param iconType : ユーザーアイコン
     * @param resultType : 成績種別
     * @param displayType : 公開範囲
     * @param content : コメント
     * @return EmptyData : 実績掲示板 投稿 をするのデータ
     */
    suspend fun postResultBoard(
        nickName: String,
        iconType: Int,
        resultType: Int,
        displayType: Int,
        content: String,
    ): EmptyData? {
        // The map keys are the wire names. displayType goes out as grant_type, content as message,
        // and the other values under snake-case forms of their own names.
        return ApiClient(activity).requestWithMap(
            method = HttpMethod.POST,
            path = b(R.string.request_path_customer_result_boards_post),
            responseClass = EmptyData::class.java,
            requestBodyMap = mapOf(
                "nick_name" to nickName,
                "icon_type" to iconType,
                "result_type" to resultType,
                "grant_type" to displayType,
                "message" to content
            )
        )
    }

    /**
     * 実績掲示板 編集 をする。
     *
     * @param myId : 自分のID
     * @param nickName : ニックネーム
     * @param iconType : ユーザーアイコン
     * @param resultType : 成績種別
     * @param content : コメント
     * @param status : ステータス
     * @return EmptyData : 実績掲示板 編集 をするのデータ
     */
    suspend fun patchResultBoard(
        myId: String,
        nickName: String,
        iconType: Int,
        resultType: Int,
        content: String,
        status: Int,
    ): EmptyData? {
        // myId selects the post in the path. The body differs from postResultBoard's: it carries
        // status and has no grant_type key, so this call sends no display range.
        return ApiClient(activity).requestWithMap(
            method = HttpMethod.PATCH,
            path = c(
                R.string.request_path_customer_result_boards_patch,
                myId
            ),
            responseClass = EmptyData::class.java,
            requestBodyMap = mapOf(
                "nick_name" to nickName,
                "icon_type" to iconType,
                "result_type" to resultType,
                "message" to content,
                "status" to status
            )
        )
    }

    /**
     * スタンプラリー統合 の出席情報を取得する。
     *
     * @param stampRallyStampCount : スタンプ数
     * @param campaignId : キャンペーンID
     * @return DataCustomerCampaignStampRallyUnionAttendances : スタンプラリー統合 のデータ
     */
    suspend fun getStampRallyUnionAttendances(
        stampRallyStampCount: Int,
        campaignId: String,
    ): DataCustomerCampaignStampRallyUnionAttendances? {
        // Arguments reach the formatter in this order, stamp count and then campaign ID, so the
        // resource's placeholders must follow the same order. The count is passed as an Int.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = c(
                R.string.request_path_customer_stamp_rally_union,
                stampRallyStampCount,
                campaignId
            ),
            responseClass = DataCustomerCampaignStampRallyUnionAttendances::class.java
        )
    }

    /**
     * 運動教材取得をする。
     * @param exerciseType : トレーニング種別
     * @return ExerciseMaterials : 運動教材取得 のデータ
     */
    suspend fun getExerciseTeachingMaterials(
        exerciseType: ExerciseType,
    ): ExerciseMaterials? {
        // Calls activity.getString directly rather than the c helper, which produces the same
        // string. The rawValue is turned into text with toString before formatting.
        return ApiClient(activity).request(
            method = HttpMethod.GET,
            path = activity.getString(
                R.string.request_path_customer_exercise_teaching_materials,
                exerciseType.rawValue.toString()
            ),
            responseClass = ExerciseMaterials::class.java
        )
    }

    /** 今月の目標 を更新する */
    suspend fun updateMonthlyGoal(
        monthId: String,
        body: CurvesCommentMonthlyGoals,
    ) = ApiClient(activity).request<EmptyData>(
        method = HttpMethod.PATCH,
        path = c(R.string.request_path_customer_monthly_goal_update, monthId),
        responseClass = EmptyData::class.java,
        requestBody = Gson().toJson(body, CurvesCommentMonthlyGoals::class.java)
    )

    /** トレーニング 開始APIを実行 */
    suspend fun postLessonPlaningDay(
        lessonPlansId: String,
        body: Map<*, *>,
    ) = ApiClient(activity).requestWithMap(
        method = HttpMethod.POST,
        path = c(R.string.request_path_customer_lessons_planing_day, lessonPlansId),
        responseClass = EmptyData::class.java,
        requestBodyMap = body
    )

    /** トレーニング 終了APIを実行 */
    suspend fun postLessonFinish(
        lessonCustomerId: String,
    ) = ApiClient(activity).request(
        method = HttpMethod.POST,
        path = c(R.string.request_path_customer_lessons_finish, lessonCustomerId),
        responseClass = EmptyData::class.java
    )

    /** カルテ情報送信（送信先は variant で切り替える） */
    suspend fun patchKarte(
        lessonCustomerId: String,
        body: Map<*, *>,
        refreshToken: Boolean,
    ): Any? = when (variant) {
        // With variant 10 the body goes to the lessons karte path and the reply is read as
        // DataLessonCustomer. The declared return type is Any?, so callers must cast to the type
        // that matches their variant.
        10 -> ApiClient(activity, refreshToken).requestWithMap(
            method = HttpMethod.PATCH,
            path = c(
                R.string.request_path_customer_lessons_karte,
                lessonCustomerId
            ),
            responseClass = DataLessonCustomer::class.java,
            requestBodyMap = body
        )

        // Variant 6 targets the exercises karte path with CustomerExercise as the response type.
        // Any other value, including the default 0, falls through to the practices branch and
        // yields CustomerPractice.
        6 -> ApiClient(activity, refreshToken).requestWithMap(
            method = HttpMethod.PATCH,
            path = c(
                R.string.request_path_customer_exercises_karte,
                lessonCustomerId
            ),
            responseClass = CustomerExercise::class.java,
            requestBodyMap = body
        )

        else -> ApiClient(activity, refreshToken).requestWithMap(
            method = HttpMethod.PATCH,
            path = c(
                R.string.request_path_customer_practices_karte,
                lessonCustomerId
            ),
            responseClass = CustomerPractice::class.java,
            requestBodyMap = body
        )
    }

    /** トレーニング開始APIを実行 */
    suspend fun postPracticePlaningDay(
        lessonPlansId: String,
        body: Map<*, *>,
    ) = ApiClient(activity).requestWithMap(
        method = HttpMethod.POST,
        path = c(R.string.request_path_customer_practices_planing_day, lessonPlansId),
        responseClass = EmptyData::class.java,
        requestBodyMap = body
    )

    /**
     * Posts to the practices finish path, with lessonCustomerId as its only input. No body is
     * sent, and the reply is read as EmptyData.
     */
    suspend fun postPracticeFinish(
        lessonCustomerId: String,
    ) = ApiClient(activity).request(
        method = HttpMethod.POST,
        path = c(R.string.request_path_customer_practices_finish, lessonCustomerId),
        responseClass = EmptyData::class.java
    )

    /** トレーニング開始APIを実行 */
    suspend fun postExercisePlaningDay(
        lessonPlansId: String,
        body: Map<*, *>,
    ) = ApiClient(activity).requestWithMap(
        method = HttpMethod.POST,
        path = c(R.string.request_path_customer_exercises_planing_day, lessonPlansId),
        responseClass = EmptyData::class.java,
        requestBodyMap = body
    )

    /**
     * Same shape as postPracticeFinish but sent to the exercises finish path, again with no body.
     */
    suspend fun postExerciseFinish(
        lessonCustomerId: String,
    ) = ApiClient(activity).request(
        method = HttpMethod.POST,
        path = c(R.string.request_path_customer_exercises_finish, lessonCustomerId),
        responseClass = EmptyData::class.java
    )

    /** 重要なお知らせ を取得する。 */
    suspend fun getCustomerImportantNotice() = ApiClient(activity).request(
        HttpMethod.GET, b(R.string.request_path_customer_important_notices), DataImportantInformationArticles::class.java)

    /** 予約済みレッスン を取得する。 */
    suspend fun getLessonsMap(param: Map<String, Any?>) = ApiClient(activity).request(
        HttpMethod.GET, b(R.string.request_path_customer_lessons_filter_reserved), DataLessons::class.java, param)

    /** カーブスコメント を取得する。 */
    suspend fun getCurvesComments(screenType: ScreenType) = ApiClient(activity).request(
        HttpMethod.GET, c(R.string.request_path_customer_curves_comments, screenType.rawValue), DataCurvesComments::class.java)

    suspend fun getCustomerStampRallyUnion(campaignId: Int, yearMonth: String) = getStampRallyUnionAttendances(campaignId, yearMonth)

    /** 来店履歴 を取得する。 */
    suspend fun getCustomerAttendances(yearMonth: String) = ApiClient(activity).request(
        HttpMethod.GET, c(R.string.request_path_customer_attendances, yearMonth), DataCustomerAttendances::class.java)

    /** ハイタッチ履歴 を取得する。 */
    suspend fun getHighTouchHistoriesByYearMonth(yearMonth: String) = ApiClient(activity).request(
        HttpMethod.GET, c(R.string.request_path_customer_high_touch_histories, yearMonth), HighTouchHistories::class.java)

    /** アプリのデザイン を更新する。 */
    suspend fun updateAppDesign(params: Map<String, Any?>) = ApiClient(activity).request(
        HttpMethod.PATCH, b(R.string.request_path_customer_update_app_design), DataCustomer::class.java, params)

    /** プッシュ通知のトークン を登録する。 */
    suspend fun postFirebaseToken(token: String) = ApiClient(activity).request(
        HttpMethod.POST, b(R.string.request_path_firebase_token_to_topics), EmptyData::class.java, mapOf("token" to token))

    /** パスワード を更新する。 */
    suspend fun updatePassword(password: com.mibenex.memberapp.api.request.UpdatePassword) = ApiClient(activity).request(
        HttpMethod.PATCH, b(R.string.request_path_customer_update_password), EmptyData::class.java, Gson().toJson(password))
}
