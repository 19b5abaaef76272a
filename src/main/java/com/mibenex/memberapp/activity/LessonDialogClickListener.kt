package com.mibenex.memberapp.activity

import android.content.DialogInterface
import kotlinx.coroutines.launch

/**
 * LessonActivityのダイアログのボタン押下時の処理
 *
 * @property activity ダイアログを表示しているLessonActivity
 * @property mode ダイアログの種類
 */
class LessonDialogClickListener : DialogInterface.OnClickListener {
    val activity: LessonActivity
    val mode : Int

    constructor(ctx: LessonActivity, variant: Int) {
        activity = ctx
        mode = variant
    }

    /**
     * ダイアログ選択時の挙動定義
     *
     * @param dialog ダイアログ
     * @param which  選択したボタンのwhich
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Mode 0 ends the session; any other mode lowers the volume and keeps the lesson going.
        if (mode == 0) {
            // ダイアログを閉じ、バインド中であればサービスのバインドを解除する
            dialog.dismiss()
            // The flag prevents unbinding twice, because unbindService throws for a connection
            // that is not bound.
            if (activity.isServiceBound) {
                activity.unbindService(activity.meetingConnection)
                activity.isServiceBound = false
            }
            // The rejoin runs in lessonScope after the service has been unbound.
            activity.lessonScope.launch {
                rejoinLessonAfterAudioStop(activity)
            }
        } else {
            // 音量を変更してダイアログを閉じる
            activity.changeVolume(0.2f)
            dialog.dismiss()
        }
    }
}
