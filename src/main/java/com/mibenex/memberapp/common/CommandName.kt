package com.mibenex.memberapp.common

/**
 * rawValue is the command string; it must match exactly on coach and member sides, case included.
 */
sealed class CommandName(val rawValue: String) : BaseSealedClass() {

    object StartContentShare : CommandName("startContentShare") // レッスンの開始（画面共有開始）
    object EndContentShare : CommandName("endContentShare") // レッスンの終了（画面共有終了）
    object EndLesson : CommandName("endLesson")//レッスンを終了 -> コーチ → メンバー
    object SetContentShare : CommandName("setContentShare") // メンバーを画面共有タイプに設定
    object PauseContentShare : CommandName("pauseContentShare") // 画面共有一時停止 -> コーチ → メンバー
    object ResumeContentShare : CommandName("resumeContentShare") // 画面共有再開 -> コーチ → メンバー
    object UnmuteAll : CommandName("unmuteAll") // ミュートを解除リクエスト (全メンバー) -> メンバー → コーチ
    object MuteAll : CommandName("muteAll") // ミュートリクエスト (全メンバー。コーチを除く) -> コーチ → メンバー
    object StartSendVideo : CommandName("startSendVideo") // ビデオを開始リクエスト (Leader) -> メンバー → コーチ
    object StopSendVideo : CommandName("stopSendVideo") // ビデオを停止リクエスト (Leader) -> メンバー → コーチ
    object PoorConnection : CommandName("poorConnection") // 接続不良メッセージ -> メンバー → コーチ
}
