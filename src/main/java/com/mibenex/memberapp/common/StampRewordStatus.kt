/*
 * Six stamp reward levels that carry no value; no ordering among them is encoded here.
 */
package com.mibenex.memberapp.common

sealed class StampRewordStatus : BaseSealedClass() {
  object Normal : StampRewordStatus()
  object Ribbon : StampRewordStatus()
  object Bronze : StampRewordStatus()
  object Silver : StampRewordStatus()
  object Gold : StampRewordStatus()
  object Trophy : StampRewordStatus()
}
