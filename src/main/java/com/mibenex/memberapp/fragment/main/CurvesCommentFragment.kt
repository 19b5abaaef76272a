/*
 * Displays a comment passed in through navigation arguments, with the customer's name inserted. In
 * the background it reports the comment to the server with a PATCH request keyed by its id.
 * onCreateView reads the customer from the application object, binds the home button and the text,
 * then launches updateCurvesMessage on the main-thread scope. A failing request leaves the screen
 * unaffected.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.databinding.IconLabelBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CurvesCommentFragment : BaseMemberFragment() {

    private val args: CurvesCommentFragmentArgs by navArgs()

    /**
     * Main-dispatcher scope owned by this fragment; the suspend request below is launched from it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // データバインド処理
        val binding = DataBindingUtil.inflate<IconLabelBinding>(
            inflater,
            R.layout.fragment_curves_comment,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        // このアプリケーションが保持している CurvesApplication クラスから、オブジェクトを取得
        val customerDataModel = (activity?.application as CurvesApplication).customerDataModel
        // Must be non-null. The text below uses !! to replace every occurrence of the placeholder
        // resource string with it. For example, a comment "Hi P" with placeholder P and name N
        // becomes "Hi N". A missing customer model or name throws there.
        val customerName = customerDataModel?.name

        // ホームボタン押下時
        binding.iconView.setOnThrottledClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_curvesCommentFragment_to_homeFragment, null)
        }

        // テキスト変更
        binding.labelText.text = args.comment.replace(getString(R.string.curves_comment_replace_name), customerName!!)

        // メッセージ更新処理を実行
        scope.launch { updateCurvesMessage(this@CurvesCommentFragment, args.id) }

        return binding.root
    }


    /**
     * APIクライアントの呼び出し
     */

    // こちらは非同期処理となります。
    private suspend fun updateCurvesMessage(targetFragment: CurvesCommentFragment, id: String): Unit {
        // The id argument is formatted into the path resource, and the response is read as
        // EmptyData because no body is used.
        try {
            // APIクライアントを生成。生成するには、BaseActivity が必要。
            val apiClient = ApiClient(targetFragment.baseActivity)

            // リクエストパスをリソースに記述したものを拾ってくるイメージ
            val path = targetFragment.getString(R.string.request_path_customer_curves_comments_action, id)

            // メソッド、パス、想定しているとなるクラスを渡して、HTTPリクエストを行う
            apiClient.request(HttpMethod.PATCH, path, EmptyData::class.java)
        } catch (error: Throwable) {
            // Any failure while building the client or making the request is caught here, so the
            // launched coroutine ends without propagating it.
            error.toString()
        }
    }

}
