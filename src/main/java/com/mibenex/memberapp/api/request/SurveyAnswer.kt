/*
 * Models one survey answer sent as a request body: the survey ID, up to five integer answers and
 * the type and ID of the item answered, all nullable and written by Gson under snake_case keys.
 * Values reach it through the mutable properties after construction. Two transient bounds ride
 * along on the object but are left out of serialization, equality, hashing and toString.
 */
package com.mibenex.memberapp.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * アンケート回答データクラス
 *
 * コンストラクタ引数はプロパティに代入されない。各値はセッターで設定する。
 */
class SurveyAnswer(
    surveyId: Int?,
    answer1: Int?,
    answer2: Int?,
    answer3: Int?,
    answer4: Int?,
    answer5: Int?,
    teachingMaterialableType: Int?,
    teachingMaterialableId: Int?
) : Serializable {

    // アンケートID
    @SerializedName("survey_id")
    var surveyId:Int? = null

    // アンケート回答1
    @SerializedName("answer1")
    var answer1:Int? = null

    // アンケート回答2
    @SerializedName("answer2")
    var answer2:Int? = null

    // アンケート回答3
    @SerializedName("answer3")
    var answer3:Int? = null

    // アンケート回答4
    @SerializedName("answer4")
    var answer4:Int? = null

    // アンケート回答5
    @SerializedName("answer5")
    var answer5:Int? = null

    // 回答対象データタイプ
    @SerializedName("teaching_materialable_type")
    var teachingMaterialableType:Int? = null

    // 回答対象データID
    @SerializedName("teaching_materialable_id")
    var teachingMaterialableId:Int? = null

    // 回答数の下限と上限 (set by the questionnaire pager, not sent)
    @Transient var answerMin: Int? = null
    @Transient var answerMax: Int? = null

    /**
     * Equality compares only the eight serialized fields, so two answers that differ just in
     * answerMin or answerMax count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAnswer) return false

        if (surveyId != other.surveyId) return false
        if (answer1 != other.answer1) return false
        if (answer2 != other.answer2) return false
        if (answer3 != other.answer3) return false
        if (answer4 != other.answer4) return false
        if (answer5 != other.answer5) return false
        if (teachingMaterialableType != other.teachingMaterialableType) return false
        if (teachingMaterialableId != other.teachingMaterialableId) return false

        return true
    }

    /**
     * Combines the same eight fields as equals, so equal objects hash alike; a null field adds 0.
     * With only surveyId = 1 set, the result is 31^7 = 27512614111, which wraps to 1742810335 in
     * Int.
     */
    override fun hashCode(): Int {
        var result = surveyId?.hashCode() ?: 0
        result = 31 * result + (answer1?.hashCode() ?: 0)
        result = 31 * result + (answer2?.hashCode() ?: 0)
        result = 31 * result + (answer3?.hashCode() ?: 0)
        result = 31 * result + (answer4?.hashCode() ?: 0)
        result = 31 * result + (answer5?.hashCode() ?: 0)
        result = 31 * result + (teachingMaterialableType?.hashCode() ?: 0)
        result = 31 * result + (teachingMaterialableId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same eight fields as equals, leaving out the transient bounds.
     */
    override fun toString(): String {
        return "SurveyAnswer(" +
                "surveyId=$surveyId, " +
                "answer1=$answer1, " +
                "answer2=$answer2, " +
                "answer3=$answer3, " +
                "answer4=$answer4, " +
                "answer5=$answer5, " +
                "teachingMaterialableType=$teachingMaterialableType, " +
                "teachingMaterialableId=$teachingMaterialableId)"
    }
}
