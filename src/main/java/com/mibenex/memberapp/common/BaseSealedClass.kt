package com.mibenex.memberapp.common

/** Base of the app's enum-like sealed classes: each object is known by its class's simple name. */
abstract class BaseSealedClass {
    val name: String
        get() = javaClass.simpleName
}
