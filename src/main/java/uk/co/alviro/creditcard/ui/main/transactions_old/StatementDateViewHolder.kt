/*
 * Holds one statement row. bind stores the StatementDateInfo in the root view's tag, and a tap on
 * the row reads that tag back and posts it to the shared LiveData passed in.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewStatementBinding
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

class StatementDateViewHolder(private val binding: ViewStatementBinding, onDownloadClick: MutableLiveData<StatementDateInfo>) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { view ->
            emitDownloadClick(onDownloadClick, view)
        }
    }

    private fun emitDownloadClick(onDownloadClick: MutableLiveData<StatementDateInfo>, view: View) {
        // Before bind runs, the tag is null, so a tap at that point emits null.
        onDownloadClick.setValue(view.tag as StatementDateInfo?)
    }

    fun bind(info: StatementDateInfo) {
        binding.root.tag = info
    }
}
