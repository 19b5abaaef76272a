/*
 * Gives every subclass a name equal to its runtime class's simple name, for example "Contact" for
 * TermsAgreeRequestStatus.Contact.
 */
package com.mibenex.memberapp.common

/**
 * Base of the app's enum-like sealed classes: each object is known by its class's simple name. Serializable, as the
 * navigation Args/Action classes require of the argument types they carry (TosViewType, InquiryType, ...).
 */
abstract class BaseSealedClass : java.io.Serializable {
    val name: String
        get() = javaClass.simpleName
}
