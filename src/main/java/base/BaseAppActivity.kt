package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Plain app activity for screens that stand outside the session routing of BaseActivity.
 */
abstract class BaseAppActivity : AppCompatActivity()
