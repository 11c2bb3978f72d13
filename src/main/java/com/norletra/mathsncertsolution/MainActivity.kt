/*
 * Main screen of the app. onCreate inflates the layout, starts ad initialisation on an IO thread,
 * sets up the rating prompt and toolbar, shows the chapter list on first creation, and reads the
 * saved ad and theme flags. The drawer toggle and navigation listener are built later in
 * onPostCreate, and a drawer tap runs handleMenuAction after a delay. The theme choice is kept as
 * a boolean in SharedPreferences and as index 0 or 1 in selectedTheme.
 */
package com.norletra.mathsncertsolution

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.norletra.mathsncertsolution.databinding.ActivityMainBinding
import com.google.android.gms.ads.MobileAds
import hotchemi.android.rate.AppRate
import kotlinx.coroutines.launch

public class MainActivity : AppCompatActivity() {

    public companion object {

        /**
         * Captures the window's root view, not only the given view, by enabling its drawing cache
         * and copying the cached bitmap. The copy keeps the result usable once the cache is turned
         * off again.
         */
        fun captureScreenshot(view: View): Bitmap {
            val rootView = view.rootView
            rootView.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(rootView.drawingCache)
            rootView.isDrawingCacheEnabled = false
            return bitmap
        }
    }

    /**
     * Stays null until setupDrawer runs in onPostCreate, so later uses go through safe calls.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var adsFlag = 0
    /**
     * Theme index, 0 for light and 1 for dark. It is both the preselected dialog item and the
     * value that Apply acts on.
     */
    private var selectedTheme = 0
    private lateinit var binding: ActivityMainBinding
    private val themeOptions = arrayOf("Light Theme", "Dark Theme")

    /**
     * Ids without a branch do nothing. Each external launch sits in a try block, so an exception,
     * such as no app being able to handle the intent, leaves the screen as it was.
     */
    private fun handleMenuAction(itemId: Int) {
        when (itemId) {
            R.id.menu_share -> MenuActions.shareApp(this)
            R.id.menu_feedback -> {
                // SENDTO with a mailto URI lets only email apps answer, and the subject is the app
                // name.
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "contact@sample-studio.example", null),
                )
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.app_name),
                )
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send email..."))
                } catch (e: Exception) {
                }
            }

            R.id.menu_moreapps -> try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, "market://search?q=pub:Sample Studio".toUri()),
                )
            } catch (e: Exception) {
            }

            R.id.menu_security -> {
                val intent = CustomTabsIntent.Builder().build()
                try {
                    intent.launchUrl(
                        this,
                        "https://sample-studio.example/privacy/home".toUri(),
                    )
                } catch (e: Exception) {
                }
            }

            R.id.menu_theme -> {
                // Picking an item only updates selectedTheme. Apply saves the dark flag and sets
                // the app-wide night mode, and Cancel does nothing further.
                MaterialAlertDialogBuilder(this)
                    .setTitle("Change Theme")
                    .setSingleChoiceItems(
                        R.array.theme_array, selectedTheme,
                    ) { dialog, i ->
                        selectedTheme = i
                    }
                    .setPositiveButton("Apply") { dialog, i ->
                        when (selectedTheme) {
                            0 -> {
                                getSharedPreferences(
                                    ChapterData.themePrefsName,
                                    Context.MODE_PRIVATE,
                                )
                                    .edit { putBoolean(ChapterData.darkThemeKey, false) }
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            }

                            1 -> {
                                getSharedPreferences(
                                    ChapterData.themePrefsName,
                                    Context.MODE_PRIVATE,
                                )
                                    .edit { putBoolean(ChapterData.darkThemeKey, true) }
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                            }
                        }
                    }
                    .setNegativeButton("Cancel") { dialog, i ->
                    }
                    .show()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(
            String.format(
                "%s",
                *arrayOf<Any>("Class 12 Maths Ncert Solution"),
            ),
        )
    }

    private fun showFragment(fragment: Fragment?) {
        // A null fragment is ignored, and replace drops whatever fragment the container held.
        if (fragment == null) return
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun setupDrawer() {
        // The toggle ties the toolbar's navigation icon to the drawer and, as a drawer listener,
        // follows its opening and closing.
        drawerToggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
        }
        binding.drawerLayout.addDrawerListener(drawerToggle!!)
        drawerToggle?.setDrawerIndicatorEnabled(true)
        drawerToggle?.syncState()
    }

    private fun setupNavigation() {
        binding.navView.itemIconTintList = null
        binding.navView.setNavigationItemSelectedListener { item ->
            val itemId = item.itemId
            // The action runs 500 ms later so the drawer can close first, and it is skipped if the
            // activity is finishing by then.
            Handler(Looper.getMainLooper()).postDelayed(
                { if (!isFinishing) handleMenuAction(itemId) },
                500L,
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Returning false leaves the tapped item unselected.
            false
        }
    }

    private fun loadThemePreference() {
        // A stored true gives true.nullIfFalse(1), which is 1. A stored false or a missing key
        // gives null, so the elvis operator falls back to 0.
        selectedTheme = getSharedPreferences(ChapterData.themePrefsName, Context.MODE_PRIVATE)
            .getBoolean(ChapterData.darkThemeKey, false).nullIfFalse(1) ?: 0
    }

    private fun setupFeedbackPrompt() {
        // The dialog may show once the app has been launched three times, with no minimum install
        // age. monitor records this launch before the check below.
        AppRate.with(this)
            .setInstallDays(0)
            .setLaunchTimes(3)
            .setRemindInterval(1)
            .setShowLaterButton(true)
            .setDebug(false)
            .setOnClickButtonListener { which ->
                Log.d(
                    MainActivity::class.java.getName(),
                    which.toString(),
                )
            }
            .monitor()
        AppRate.showRateDialogIfMeetsConditions(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Ad SDK setup runs on an IO thread so it does not hold up onCreate, and its completion
        // callback is empty.
        CoroutineScope(Dispatchers.IO).launch(
            block =
            {
                MobileAds.initialize(this@MainActivity) { }
            },
        )
        setupFeedbackPrompt()
        setupToolbar()
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the previous fragment itself.
        if (savedInstanceState == null) showFragment(ChaptersFragment())
        // A missing key counts as true, so adsFlag is 1 unless false was saved.
        adsFlag = getSharedPreferences(ChapterData.adsPrefsName, Context.MODE_PRIVATE)
            .getBoolean(ChapterData.adsFlagKey, true).let { if (!it) 0 else 1 }
        loadThemePreference()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the download item acts, but every item is reported as handled.
        if (item.itemId == R.id.menu_download) MenuActions.saveScreenshot(this)
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupDrawer()
        setupNavigation()
        // Syncing after onPostCreate matches the indicator to a drawer state restored from the
        // saved bundle.
        drawerToggle?.syncState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for every request code and grant result, denied ones included.
        MenuActions.saveScreenshot(this)
    }
}
