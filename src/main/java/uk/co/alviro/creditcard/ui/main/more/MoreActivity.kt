/*
 * Hosts MoreFragment as the More screen. start passes an optional chat engagement attribute
 * through the intent, and onCreate hands it to a new fragment. The toolbar shows a back arrow, and
 * the visible title goes in titleView. Both the up arrow and back first ask the fragment to pop
 * one of its child screens, and the activity finishes only when nothing was popped.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityMoreBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseActivity

class MoreActivity : BaseActivity() {
    companion object {
        /**
         * The extra is put even when the attribute is null, so getStringExtra later simply returns
         * null.
         */
        fun start(context: Context, chatEngagementAttribute: String? = null) {
            val intent = Intent(context, MoreActivity::class.java)
            intent.putExtra("ArgChatEngagementAttribute", chatEngagementAttribute)

            context.startActivity(intent)
        }
    }

    private val chatEngagementAttribute: String? by lazy {
        intent.getStringExtra("ArgChatEngagementAttribute")
    }
    private var binding: ActivityMoreBinding? = null
    /**
     * Assigned in onCreate; onBackPressed depends on it, so back must not be handled before
     * onCreate runs.
     */
    private lateinit var fragment: MoreFragment


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (!fragment.popChildFragment()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMoreBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setSupportActionBar(binding!!.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        // The action bar title is blanked so only the text set on titleView below is visible.
        actionBar?.title = ""

        binding!!.titleView.text = getString(R.string.label_nav_more)

        // After recreation the fragment manager has already restored MoreFragment in container, so
        // it is reused rather than adding a second copy; only a fresh start creates one.
        fragment = (supportFragmentManager.findFragmentById(R.id.container) as? MoreFragment)
            ?: MoreFragment.newInstance(null, chatEngagementAttribute).also {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, it)
                .commit()
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
