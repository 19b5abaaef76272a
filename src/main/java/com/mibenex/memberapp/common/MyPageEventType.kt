/*
 * Assigns each of eight my-page event objects a lowercase string code in rawValue. Only the
 * object-to-code direction is defined here, because there is no convert function.
 */
package com.mibenex.memberapp.common

sealed class MyPageEventType(val rawValue: String) : BaseSealedClass() {

    object VisitList     : MyPageEventType("raiten")
    object ProgramGuide  : MyPageEventType("bangumi")
    object Explanation   : MyPageEventType("kaisetu")
    object Information   : MyPageEventType("osirase")
    object Setting       : MyPageEventType("settei")
    object Inquiry       : MyPageEventType("toiawase")
    object Measurement   : MyPageEventType("keisoku")
    object Board         : MyPageEventType("seika")

}
