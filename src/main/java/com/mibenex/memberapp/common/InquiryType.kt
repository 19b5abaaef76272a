/*
 * Separates FAQ inquiries from contact inquiries; neither variant carries a code value.
 */
package com.mibenex.memberapp.common

sealed class InquiryType: BaseSealedClass() {
    object Faq: InquiryType()
    object Contact: InquiryType()
}
