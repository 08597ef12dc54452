/*
 * Shows a downloaded PDF, either a card statement or an inbox attachment, one page at a time.
 * onCreate builds the views, obtains PdfViewModel in observeViewModel, and only then calls
 * loadPdf, because loadPdf writes to the view model. View-model states drive the screen: Idle
 * starts the loading animation, Error shows a dialog that closes the activity, and Success draws
 * the current page. The view model's rendering flag is set only when the first page's fade-in
 * starts, and it gates both save and share. Sharing writes the bytes to a file in filesDir named
 * by viewModel.fileName, and onDestroy deletes that file.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.fd.accessplusecs.aqua.R
import app.ui.binding.ActivityViewPdfBinding
import sizing.PageSize
import sizing.ScreenMetrics
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.showSnackBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PdfActivity : BaseActivity() {

    private val logTag = "ViewPdf"

    private var binding: ActivityViewPdfBinding? = null
    /**
     * Non-null view of binding; it throws if used after onDestroy has cleared binding.
     */
    private val bnd: ActivityViewPdfBinding
        get() = binding!!

    private lateinit var viewModel: PdfViewModel

    companion object {
        /**
         * Always marks the launch as a statement, so loadPdf takes the statement branch; the
         * attachment branch runs only when another launcher passes false for this extra.
         */
        fun start(context: Context, statementDateInfo: StatementDateInfo) {
            val intent = Intent(context, PdfActivity::class.java)
            intent.putExtra("ARG_STATEMENT_DATES", statementDateInfo)
            intent.putExtra("EXTRA_IS_TRANSACTION_STATEMENT", true)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPdfBinding.inflate(layoutInflater)
        setContentView(bnd.root)
        setupClickListeners()
        setupToolbar()
        observeViewModel()
        loadPdf()
    }

    private fun loadPdf() {
        // The extra defaults to true, so an intent without it is treated as a statement and must
        // carry statement dates.
        viewModel.autoFit = intent.getBooleanExtra("EXTRA_IS_TRANSACTION_STATEMENT", true)

        if (viewModel.autoFit) {
            val serializable = intent.getSerializableExtra("ARG_STATEMENT_DATES")
            if (serializable == null) {
                showLoadError()
                errorReporting.report(Exception("PDF Activity: Must provide statement dates"))
            }
            // A missing extra still fails the cast below after the error is shown
            val dates: StatementDateInfo = serializable as StatementDateInfo
            // The file name is built from the statement start date with the pattern yyyy_MM_dd
            // plus "_statement.pdf"; the same name is used later by sharePdf and onDestroy.
            viewModel.fileName = "${dates.startDate.formatDateUpperCase(
                    "yyyy_MM_dd"
                )}_statement.pdf"
            viewModel.downloadStatement(dates, cacheDir)
        } else {
            // This slide-in transition pairs with the reverse one in finish, which also runs only
            // for attachments.
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            // When no attachment date is given, today's date in yyyy_MM_dd form is used for the
            // file name.
            val date = intent.getStringExtra("EXTRA_ATTACHMENT_DATE") ?: SimpleDateFormat(
                    "yyyy_MM_dd", Locale.getDefault()
                ).format(Date())
            val id = intent.getStringExtra("EXTRA_DOCUMENT_ID")
                ?: throw RuntimeException("Must provide attachment id")
            val type = intent.getStringExtra("EXTRA_DOCUMENT_TYPE")
                ?: throw RuntimeException("Must provide attachment id")
            viewModel.fileName = "${date.formatDateUpperCase(
                    "yyyy_MM_dd"
                )}_attachment.pdf"
            viewModel.downloadInboxAttachment(id, type, cacheDir)
        }
    }

    /**
     * Returns true only if write access is already granted; otherwise it asks for write and read
     * access with request code 2 and returns false, and the save then continues in
     * onRequestPermissionsResult.
     */
    private fun hasStoragePermission(): Boolean {
        return if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 2
            )
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_pdf_save -> {
                analytics.trackEvent(logTag, "Save")
                // Saving is ignored until the first page has started showing; hasStoragePermission
                // is evaluated only when rendering is true, so no permission prompt appears before
                // then.
                if (viewModel.rendering && hasStoragePermission()) {
                    viewModel.downloadPdf()
                }
                return true
            }
            R.id.menu_pdf_share -> {
                analytics.trackEvent(logTag, "Share")
                // The bytes are not returned here; publishPdfBytes feeds pdfBytesLive, whose
                // observer calls sharePdf.
                if (viewModel.rendering) {
                    viewModel.publishPdfBytes()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stops and hides the loading animation before the dialog; confirming the dialog closes the
     * activity.
     */
    private fun showLoadError() {
        setLoadingState(false)
        showAlertDialogRes(
            R.string.error_generic_title,
            R.string.error_pdf_loading,
            R.string.label_ok,
            null,
            {
                finish()
            }
        )
    }

    /**
     * Draws a page into an ARGB_8888 bitmap whose size comes from PageSize.scaledTo with the
     * screen's width and height, then shows it.
     */
    private fun renderPage(page: PdfRenderer.Page) {
        val metrics = ScreenMetrics(this)
        val pageSize = PageSize(page.width, page.height)
        var adjustedPageSize = pageSize.scaledTo(metrics.width, metrics.height)

        adjustedPageSize
            .let {
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            }
            ?.let { bitmap ->

                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                // Attaches the listener that moves the loading animation on to its closing frames.
                setLoadingState(true)

                if (viewModel.currentPageIndex == 0) {
                    // Before anything is shown, the first page appears only through the fade-in
                    // tied to animation frame 178; after that, or for any other page, the bitmap
                    // is set directly.
                    if (!viewModel.rendering) {
                        bnd.animationView.addAnimatorUpdateListener { animation ->
                            showPageFadeIn(bnd, this, bitmap, animation)
                        }
                    } else {
                        bnd.pdfImage.setImageBitmap(bitmap)
                    }
                } else {
                    bnd.pdfImage.setImageBitmap(bitmap)
                }
            }
            ?: showLoadError()
    }

    private fun showPageFadeIn(
        binding: ActivityViewPdfBinding,
        activity: PdfActivity,
        bitmap: Bitmap,
        it: ValueAnimator
    ) {
        // Acts on one frame only: at frame 178 the toolbar fades in over 800 ms, and its start
        // sets rendering, reveals the page indicator and shows the bitmap.
        if (binding.animationView.frame == 178) {
            AlphaAnimation(0f, 1f)
                .apply {
                    duration = 800
                    fillBefore = true
                    fillAfter = true
                    setAnimationListener(object : Animation.AnimationListener {

                        override fun onAnimationStart(animation: Animation?) {
                            binding.textViewPdfPageIndicator.setVisibilityFromBoolean(true)
                            // Setting rendering here enables the save and share menu actions and
                            // makes later first-page renders skip the fade-in.
                            activity.viewModel.rendering = true
                            binding.pdfImage.setImageBitmap(bitmap)
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                    })
                }.let {
                    binding.viewPdfToolbar.startAnimation(it)
                }
        }
    }

    /**
     * Shows the animation and keeps it looping within its loading segment until a page or an error
     * arrives.
     */
    private fun showLoading() {
        bnd.animationView.apply {
            setVisibilityFromBoolean(true)

            addAnimatorUpdateListener { loopLoadingSegment(this, it) }

            playAnimation()
        }
    }

    private fun loopLoadingSegment(
        animationView: LottieAnimationView,
        it: ValueAnimator
    ) {
        // Once playback reaches frame 20, it is limited to frames 21 to 55, so that segment
        // repeats while loading.
        if (animationView.frame == 20) {
            animationView.setMinAndMaxFrame(21, 55)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(bnd.viewPdfToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            title = ""
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun finish() {
        super.finish()
        // Statements close with the default transition; only attachments slide back out.
        if (!viewModel.autoFit) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    private fun setupClickListeners() {
        // The previous-page button is enabled by the downloading flag and the next-page button by
        // hasNext, both set in observeViewModel.
        bnd.buttonPrevPage.setOnClickListener(::onSaveClicked)
        bnd.buttonNextPage.setOnClickListener(::onShareClicked)
    }

    private fun onSaveClicked(view: View) {
        viewModel.goToPreviousPage()
    }

    private fun onShareClicked(view: View) {
        viewModel.goToNextPage()
    }

    private fun observeViewModel() {
        // Must run before loadPdf, which assigns fields on viewModel; this is why onCreate calls
        // it first.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PdfViewModel::class.java)
        viewModel.stateLive.observe(this) {
            when (it) {
                is PdfViewModel.ViewState.Idle -> showLoading()
                is PdfViewModel.ViewState.Error -> showLoadError()
                is PdfViewModel.ViewState.Success -> renderPage(it.pdfPage)
            }
        }
        viewModel.saveSuccess.observe(this) {
            // The snackbar text depends on whether a statement or an attachment was saved.
            if (it) {
                bnd.viewPdfToolbar.showSnackBar(
                    SnackBarType.INFO,
                    if (viewModel.autoFit) R.string.label_pdf_saved
                    else R.string.label_pdf_saved_attachment
                )
            }
        }
        viewModel.pdfBytesLive.observe(this) {
            // A null value is skipped, so only published bytes open the share sheet.
            it?.let(::sharePdf)
        }
        viewModel.downloading.observe(this) {
            bnd.buttonPrevPage.isEnabled = it
        }
        viewModel.hasNext.observe(this) {
            bnd.buttonNextPage.isEnabled = it
        }
        viewModel.pageLabel.observe(this) {
            bnd.textViewPdfPageIndicator.text = it
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_pdf, menu)
        return true
    }

    override fun onResume() {
        // The screen is tracked before the base class resumes.
        analytics.trackScreen(this, logTag)
        super.onResume()
    }

    private fun sharePdf(bytes: ByteArray) {
        // The file is overwritten on each share and stays until onDestroy deletes it.
        val cachedFile = File(filesDir, viewModel.fileName)
        cachedFile.writeBytes(bytes)
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for this app, or getUriForFile throws.
        val bytesUri = FileProvider.getUriForFile(this, "$packageName.provider", cachedFile)
        shareIntent.type = "application/pdf"
        shareIntent.putExtra(Intent.EXTRA_STREAM, bytesUri)
        val title = getString(
            if (viewModel.autoFit) R.string.label_share_statement
            else R.string.label_share_attachment
        )
        startActivity(
            Intent.createChooser(
                shareIntent,
                title
            )
        )
    }

    /**
     * Passing true adds another frame listener without restarting playback; passing false stops
     * and hides the animation at once.
     */
    private fun setLoadingState(show: Boolean) {
        bnd.animationView.apply {
            if (show) {
                addAnimatorUpdateListener { loopFirstPageFadeIn(this, it) }
            } else {
                cancelAnimation()
                setVisibilityFromBoolean(false)
            }
        }
    }

    private fun loopFirstPageFadeIn(
        animationView: LottieAnimationView,
        it: ValueAnimator
    ) {
        // When the loading loop reaches frame 55, playback jumps to frames 160 to 180; at frame
        // 178 the animation is hidden and stopped, the same frame that starts the first page's
        // fade-in.
        if (animationView.frame == 55) {
            animationView.setMinAndMaxFrame(160, 180)
        }
        if (animationView.frame == 178) {
            animationView.setVisibilityFromBoolean(false)
            animationView.cancelAnimation()
        }
    }

    override fun onDestroy() {
        // Binding is cleared first, so bnd must not be used after this point; the shared file is
        // then removed by the same name sharePdf used.
        binding = null
        File(filesDir, viewModel.fileName).delete()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // Compares the first result with 0, the value of PERMISSION_GRANTED, so the save goes
            // ahead only if the first requested permission was granted.
            if (grantResults.firstOrNull() == 0) {
                viewModel.downloadPdf()
            }
        }
    }
}
