package com.sylavel.handset.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.sylavel.heraldsun.R

/**
 * Deleting the account is done on the web: the page's button opens the account page.
 */
class DeleteAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.label_delete_account)
            setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_account_url))))
            }
        }

    /** The host of the page (the legacy settings screen); the page asks nothing of it. */
    interface DeleteAccountListener

    companion object {
        @JvmStatic
        fun newInstance() = DeleteAccountFragment()
    }
}
