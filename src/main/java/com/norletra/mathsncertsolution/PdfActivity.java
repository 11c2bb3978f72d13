/*
 * Shows a PDF bundled as an app asset, with per-chapter resume, bookmarks, a night-mode toggle, a
 * hideable toolbar and a bottom sheet holding a grid of bookmarked pages. onCreate restores the
 * last page from preferences named by the chapter-name extra, reads the asset path and loads
 * bookmarks from preferences named by that path's hash. The PDF itself is first loaded only when
 * the options menu is created (onCreateOptionsMenu, then applyNightMode, then loadPdf), so every
 * menu-touching callback runs after optionsMenu is set. Page changes update currentPage and the
 * bookmark item, and onPause writes currentPage back. Pages are stored zero-based and shown
 * one-based.
 */
package com.norletra.mathsncertsolution;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NoWhenBranchMatchedException;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.PageAdapter;
import app.strings.StringDecoder;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import events.PdfEventDispatcher;
import databinding.PdfBinding;
import databinding.SheetBinding;
import state.PageState;
import listener.PdfErrorListener;
import listener.PdfPageChangeListener;
import config.PdfConfig;
import scroll.ScrollHandleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class PdfActivity extends AppCompatActivity implements PdfErrorListener, PdfPageChangeListener {
    private PdfBinding binding;
    private SheetBinding sheetBinding;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private PdfConfig pdfConfig;
    private String pdfPath;
    private boolean launchedFromIntent;
    private SharedPreferences prefs;
    private String prefsName;
    /**
     * Zero-based page shown in the viewer; restored in onCreate, updated by onPageChanged, reused
     * by toggleNightMode's reload and saved by onPause.
     */
    private int currentPage;
    /**
     * Zero-based bookmarked page indexes, kept sorted; replaced wholesale by loadBookmarks and
     * persisted after every toggle.
     */
    private ArrayList<Integer> bookmarkedPages = new ArrayList<>();
    /**
     * Set in onCreateOptionsMenu; applyNightMode, toggleNightMode, toggleBookmark and
     * onPageChanged all dereference it, so they rely on the menu having been created first.
     */
    private Menu optionsMenu;
    /**
     * Tracks which annotation mode the viewer was last loaded with; seeded from the theme
     * preference in applyNightMode and flipped by toggleNightMode.
     */
    private boolean nightMode;
    private boolean toolbarHidden;
    private final PageState pageState = new PageState();
    private final PdfEventDispatcher pdfEventDispatcher = new PdfEventDispatcher();
    /**
     * One-based display strings built in the same order as bookmarkedPages, so index i of both
     * lists refers to the same page.
     */
    private ArrayList<String> pageLabels = new ArrayList<>();
    private PageAdapter pageAdapter;
    /**
     * Kept so setupPageGrid can remove the previous callback before adding a new one; otherwise
     * each time the grid is opened another callback would stack on the sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback;

    public static final String sourceExtraKey  = StringDecoder.decode(-8094580822607L);
    public static final String titleExtraKey   = StringDecoder.decode(-8133235528271L);

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = PdfBinding.inflate(getLayoutInflater());
        sheetBinding = binding.sheet;
        setContentView(binding.getRoot());

        // The preference file is named by the chapter-name extra, the same file onPause writes to,
        // so each chapter resumes at its own page; with no saved value the default 0 means the
        // first page.
        currentPage = getSharedPreferences(getIntent().getStringExtra(ChapterData.instance.getNameKey()), Context.MODE_PRIVATE)
                .getInt(StringDecoder.decode(-3507555750479L), 0);

        // A snackbar appears only when a saved page other than the first was found.
        if (currentPage != 0) {
            Snackbar.make(
                    binding.coordinator,
                    StringDecoder.decode(-3571980259919L),
                    Snackbar.LENGTH_SHORT
            ).show();
        }

        setupToolbar();

        // String.valueOf turns a missing extra into the four-letter text "null" rather than a null
        // reference, so pdfPath is never null after this line.
        String source = String.valueOf(getIntent().getStringExtra(ChapterData.instance.getPdfPathKey()));
        this.pdfPath = source;

        launchedFromIntent = getIntent().getBooleanExtra(
                ChapterData.instance.getLaunchedFromIntentKey(),
                false
        );

        // Must follow the assignment of pdfPath, because the bookmark preference file is named
        // from it.
        loadBookmarks();
        // The sheet starts hidden; setupPageGrid expands it later.
        setupBottomSheet();

        // The built config is only stored; loading the document is left to onCreateOptionsMenu.
        PdfConfig.Builder builder = new PdfConfig.Builder(
                pdfEventDispatcher,
                pageState,
                null
        );
        builder.setName(getResources().getString(ResourceIds.firstStringRes));
        pdfConfig = builder.build();
    }

    /**
     * Called at the end of the toolbar's slide-out animation to enter fullscreen once the toolbar
     * is gone.
     */
    private final void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, StringDecoder.decode(-7269947101775L));
        // Setting this flag replaces any other visibility flags on the decor view.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Each document gets its own bookmark file named by the decimal hashCode of its asset path;
     * for example a path whose hashCode is -123 uses the file "-123". toggleBookmark writes back
     * under the same key read here.
     */
    private final void loadBookmarks() {
        String key = pdfPath;
        if (key == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-4508283130447L));
            key = null;
        }
        prefsName = String.valueOf(key.hashCode());

        SharedPreferences sp = getSharedPreferences(
                prefsName,
                Context.MODE_PRIVATE
        );
        this.prefs = sp;

        this.bookmarkedPages = ExtensionsKt.getIntList(
                sp,
                StringDecoder.decode(-4641427116623L)
        );

        // The list is sorted after loading and after every add, so both paths leave it in the
        // same form.
        CollectionsKt.sort(bookmarkedPages);
    }

    private final void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(view -> {
            navigateBack(PdfActivity.this, view);
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setTitle(StringDecoder.decode(-3799613526607L));
        }

        binding.toolbar.setTitle(
                getIntent().getStringExtra(ChapterData.instance.getNameKey())
        );
    }

    /**
     * Target of the toolbar's navigation button; finishing the activity returns to whatever
     * launched it.
     */
    private static final void navigateBack(PdfActivity activity, View view) {
        activity.finish();
    }

    /**
     * Slides the toolbar up by its bottom coordinate, which moves it fully above the screen edge,
     * then on animation end removes it from layout and hides the status bar.
     */
    private final void hideToolbar() {
        binding.toolbar.animate()
                .translationY(-binding.toolbar.getBottom())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intrinsics.checkNotNullParameter(
                                animator,
                                StringDecoder.decode(-11483310019151L)
                        );
                        binding.toolbar.setVisibility(View.GONE);
                        PdfActivity.this.hideSystemUi();
                    }
                })
                .setInterpolator(new AccelerateInterpolator())
                .start();

        CoordinatorLayout coordinatorLayout = binding.coordinator;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, StringDecoder.decode(-7076673573455L));
        ExtensionsKt.showSnackbar(
                this,
                coordinatorLayout,
                StringDecoder.decode(-7175457821263L)
        );

        // Set only here; this flag never becomes false again within the activity.
        toolbarHidden = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, StringDecoder.decode(-4203340452431L));

        MenuInflater inflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, StringDecoder.decode(-4224815288911L));
        inflater.inflate(StringIds.pdfMenu, menu);

        optionsMenu = menu;
        // First load of the PDF, positioned at the page restored in onCreate.
        applyNightMode(currentPage, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, StringDecoder.decode(-4315009602127L));

        // Each handled item returns true; any other id falls through to the superclass, which
        // covers the toolbar's up arrow.
        int id = menuItem.getItemId();
        if (id == ViewIds.menuFeedback) {
            MenuActions.openFeedback(this);
        } else if (id == ViewIds.menuHideToolbar) {
            hideToolbar();
        } else if (id == ViewIds.menuBookmarks) {
            refreshBookmarkLabels();
        } else if (id == ViewIds.menuBookmark) {
            toggleBookmark();
        } else if (id == ViewIds.menuNight) {
            toggleNightMode();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    /**
     * Reads the stored dark-theme flag to choose the annotation mode string, makes nightMode and
     * the menu title agree with it, then reloads the document at the given page.
     */
    private final void applyNightMode(int page, boolean resetFilter) {
        SharedPreferences sp = getSharedPreferences(
                ChapterData.instance.getThemePrefsName(),
                Context.MODE_PRIVATE
        );

        String annotationMode;
        if (sp.getBoolean(ChapterData.instance.getDarkThemeKey(), false)) {
            annotationMode = StringDecoder.decode(-3876922937935L);
        } else {
            annotationMode = StringDecoder.decode(-3898397774415L);
        }

        // Same preference read again so nightMode starts in step with the annotation mode chosen
        // above.
        if (sp.getBoolean(ChapterData.instance.getDarkThemeKey(), false)) {
            nightMode = true;
            optionsMenu.findItem(ViewIds.menuNight)
                    .setTitle(StringDecoder.decode(-3954232349263L));
        } else {
            nightMode = false;
            optionsMenu.findItem(ViewIds.menuNight)
                    .setTitle(StringDecoder.decode(-4022951825999L));
        }

        loadPdf(page, annotationMode);
    }

    /**
     * Reloads the document at currentPage with the opposite mode and flips the flag; the theme
     * preference is not written, so the next applyNightMode call starts again from the stored
     * theme.
     */
    private final void toggleNightMode() {
        if (!nightMode) {
            loadPdf(currentPage, StringDecoder.decode(-4796045939279L));
            optionsMenu.findItem(ViewIds.menuNight)
                    .setTitle(StringDecoder.decode(-4847585546831L));
            nightMode = true;
        } else {
            loadPdf(currentPage, StringDecoder.decode(-4886240252495L));
            optionsMenu.findItem(ViewIds.menuNight)
                    .setTitle(StringDecoder.decode(-4942074827343L));
            nightMode = false;
        }
    }

    /**
     * Keeps the behavior reference that setupPageGrid and the collapse handlers use to show and
     * hide the sheet.
     */
    private final void setupBottomSheet() {
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(sheetBinding.sheetContainer);
        this.bottomSheetBehavior = sheet;
        sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Each call builds a fresh scroll handle and reconfigures the viewer from scratch, so any
     * reload discards the previous configuration.
     */
    private final void loadPdf(int page, String annotationMode) {
        ScrollHandleView scrollHandle = new ScrollHandleView(this);

        SharedPreferences sp = getSharedPreferences(
                ChapterData.instance.getThemePrefsName(),
                Context.MODE_PRIVATE
        );
        // The handle's text colour follows the stored theme, not the annotationMode argument, so
        // after toggleNightMode the handle keeps the stored theme's colour.
        boolean night = sp.getBoolean(ChapterData.instance.getDarkThemeKey(), false);
        if (night) {
            scrollHandle.setTextColor(Color.GRAY);
        } else if (!night) {
            scrollHandle.setTextColor(Color.BLACK);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // fromAsset means pdfPath is a path inside the app's assets; onError and onPageChange
        // route to this activity's listener methods.
        PDFView.Configurator loader = binding.pdfView
                .fromAsset(pdfPath)
                .password(StringDecoder.decode(-4143210910287L))
                .onLoad((int index) -> {
                    // The page captured here is the one passed to loadPdf, so a reload returns to
                    // that page once loading finishes.
                    jumpToPage(PdfActivity.this, page, index);
                })
                .g(annotationMode)
                .onError(this)
                .onPageChange(this)
                .scrollHandle(scrollHandle)
                .a(true);

        loader.load();
    }

    // jumps to the given page; the callback's own index is not used
    private static final void jumpToPage(
            final PdfActivity activity,
            final int page,
            final int index
    ) {
        activity.binding.pdfView.jumpTo(page, true);
    }

    /**
     * The viewer's current page is zero-based; messages add one, so viewer page 4 is reported as
     * page 5.
     */
    private final void toggleBookmark() {
        int current = binding.pdfView.getCurrentPage();

        if (bookmarkedPages.contains(current)) {
            // Boxing with Integer.valueOf makes remove match by value; remove(int) would instead
            // drop the element at that list index.
            bookmarkedPages.remove(Integer.valueOf(current));

            CoordinatorLayout coordinatorLayout = binding.coordinator;
            Intrinsics.checkNotNullExpressionValue(
                    coordinatorLayout,
                    StringDecoder.decode(-5968572011087L)
            );
            ExtensionsKt.showSnackbar(
                    this,
                    coordinatorLayout,
                    StringDecoder.decode(-6067356258895L)
                            + (current + 1)
                            + StringDecoder.decode(-6093126062671L)
            );

            optionsMenu.findItem(ViewIds.menuBookmark).setChecked(false);
            optionsMenu.findItem(ViewIds.menuBookmark).setTitle(
                    StringDecoder.decode(-6230565016143L)
            );
        } else {
            bookmarkedPages.add(current);
            // Re-sorting after insertion keeps the list ascending, so the bookmark grid lists
            // pages in document order.
            CollectionsKt.sort(bookmarkedPages);

            CoordinatorLayout coordinatorLayout = binding.coordinator;
            Intrinsics.checkNotNullExpressionValue(
                    coordinatorLayout,
                    StringDecoder.decode(-6316464362063L)
            );
            ExtensionsKt.showSnackbar(
                    this,
                    coordinatorLayout,
                    StringDecoder.decode(-6415248609871L)
                            + (current + 1)
                            + StringDecoder.decode(-6441018413647L)
            );

            optionsMenu.findItem(ViewIds.menuBookmark).setChecked(true);
            optionsMenu.findItem(ViewIds.menuBookmark).setTitle(
                    StringDecoder.decode(-6569867432527L)
            );
        }

        // Runs after either branch, so stored bookmarks always match the in-memory list; apply
        // writes asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, StringDecoder.decode(-6672946647631L));
        ExtensionsKt.putIntList(
                editor,
                StringDecoder.decode(-4641427116623L),
                bookmarkedPages
        ).apply();
    }

    /**
     * Rebuilds the one-based labels from the bookmark list, for example bookmarks [0, 9] become
     * labels "1" and "10", then opens the grid.
     */
    private final void refreshBookmarkLabels() {
        pageLabels = new ArrayList<>();
        Iterator<Integer> iterator = bookmarkedPages.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decode(-4989319467599L));
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(-5049449009743L));
            int pageNumber = ((Number) next).intValue();
            pageLabels.add(String.valueOf(pageNumber + 1));
        }
        setupPageGrid();
    }

    private final void setupPageGrid() {
        // A snapshot taken together with pageLabels, so a click position keeps mapping to the page
        // its cell displays even if bookmarks change while the sheet is open.
        final ArrayList<Integer> shownPages = new ArrayList<>(bookmarkedPages);
        pageAdapter = new PageAdapter(
                pageLabels,
                this,
                new PageAdapter.PageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        Intrinsics.checkNotNullParameter(
                                view,
                                StringDecoder.decode(-8163300299343L)
                        );

                        // shownPages is the copy of bookmarkedPages that pageLabels was built from,
                        // so a grid position maps back to the zero-based page its cell shows.
                        Object pageObj = shownPages.get(position);
                        Intrinsics.checkNotNullExpressionValue(
                                pageObj,
                                StringDecoder.decode(-8219134874191L)
                        );
                        binding.pdfView.jumpTo(
                                ((Number) pageObj).intValue(),
                                true
                        );
                    }
                }
        );

        // Four cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        sheetBinding.recycler.setHasFixedSize(true);
        sheetBinding.recycler.setLayoutManager(gridLayoutManager);
        sheetBinding.recycler.setAdapter(pageAdapter);

        // Expanding the sheet is what shows the grid, since setupBottomSheet left it hidden.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The count text uses a different format depending on whether any bookmark exists.
        if (pageLabels.isEmpty()) {
            TextView pageCountText = sheetBinding.pageCountText;
            String formatted = String.format(
                    StringDecoder.decode(-5457470902863L),
                    Arrays.copyOf(new Object[]{
                            StringDecoder.decode(-5470355804751L)
                    }, 1)
            );
            Intrinsics.checkNotNullExpressionValue(
                    formatted,
                    StringDecoder.decode(-5526190379599L)
            );
            pageCountText.setText(formatted);
        } else {
            TextView pageCountText = sheetBinding.pageCountText;
            String formatted = String.format(
                    StringDecoder.decode(-5633564561999L),
                    Arrays.copyOf(new Object[]{
                            StringDecoder.decode(-5646449463887L)
                    }, 1)
            );
            Intrinsics.checkNotNullExpressionValue(
                    formatted,
                    StringDecoder.decode(-5732348809807L)
            );
            pageCountText.setText(formatted);
        }

        // Removing the earlier callback first keeps exactly one attached, however many times the
        // grid is opened.
        if (sheetCallback != null) {
            bottomSheetBehavior.removeBottomSheetCallback(sheetCallback);
        }
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(-2862436943L));
            }

            @Override
            @SuppressLint("SwitchIntDef")
            public void onStateChanged(View view, int newState) {
                Intrinsics.checkNotNullParameter(
                        view,
                        StringDecoder.decode(-15747338831L)
                );
                // A collapsed sheet is hidden, as the collapse button hides it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        // The collapse button hides the sheet outright instead of collapsing it.
        sheetBinding.collapseButton.setOnClickListener(view -> {
            PdfActivity.collapseBottomSheet(PdfActivity.this, view);
        });
    }

    private static final void collapseBottomSheet(PdfActivity activity, View view) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Records the page so onPause and toggleNightMode use the latest one, and syncs the bookmark
     * item's checked state and title with whether this page is bookmarked.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;

        if (bookmarkedPages.contains(page)) {
            optionsMenu.findItem(ViewIds.menuBookmark).setChecked(true);
            optionsMenu.findItem(ViewIds.menuBookmark).setTitle(
                    StringDecoder.decode(-6814680568399L)
            );
        } else {
            optionsMenu.findItem(ViewIds.menuBookmark).setChecked(false);
            optionsMenu.findItem(ViewIds.menuBookmark).setTitle(
                    StringDecoder.decode(-6922054750799L)
            );
        }
    }

    /**
     * Only UnsatisfiedLinkError, raised when a native library cannot be loaded, gets a response: a
     * long toast, then an intent built from a fixed prefix plus this app's package name; any other
     * error passes silently.
     */
    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, StringDecoder.decode(-7347256513103L));

        if (throwable instanceof UnsatisfiedLinkError) {
            Toast.makeText(
                    this,
                    StringDecoder.decode(-7355846447695L),
                    Toast.LENGTH_LONG
            ).show();

            Uri marketUri = Uri.parse(
                    StringDecoder.decode(-7725213635151L) + getPackageName()
            );

            Intent intent = new Intent(
                    StringDecoder.decode(-7815407948367L),
                    marketUri
            );
            // The target opens as a separate document task and is kept out of the back history.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            );

            // A failure to start the intent, such as no activity able to handle it, is swallowed
            // so the error handler itself cannot crash the activity.
            try {
                startActivity(intent);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Saves the current page under the same chapter-name file and key that onCreate reads, so
     * reopening the chapter resumes here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sp = getSharedPreferences(
                getIntent().getStringExtra(ChapterData.instance.getNameKey()),
                Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(
                StringDecoder.decode(-3507555750479L),
                currentPage
        );
        editor.apply();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // no-op
    }

}
