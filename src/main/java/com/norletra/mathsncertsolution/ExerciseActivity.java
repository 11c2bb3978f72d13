/*
 * Shows the entries of one chapter, chosen by an index passed in the launching intent, with the
 * toolbar title taken from a name extra. Tapping an entry shows a loaded interstitial ad when one
 * is ready, and opens PdfActivity after the ad closes; otherwise the PDF screen opens at once. The
 * interstitialAd field is shared between the load callbacks and the tap flow, and null there means
 * "open without an ad". onCreate starts the ad load before the list is built, so an ad may already
 * be ready by the first tap.
 */
package com.norletra.mathsncertsolution;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import ads.AdError;
import ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ChapterAdapter;

import com.norletra.mathsncertsolution.model.ChapterModel;

import loader.ChapterLoader;

import databinding.ExerciseBinding;

import request.AdRequestHelper;

import helper.PageAdHelper;

import java.util.ArrayList;

public final class ExerciseActivity extends AppCompatActivity {
    private ExerciseBinding binding;
    /**
     * This same list object is filled after the adapter is created and is also captured by the tap
     * lambda, so positions from the adapter index into it.
     */
    private final ArrayList<ChapterModel> chapters = new ArrayList<>();
    private final AdRequestHelper adRequestHelper = new AdRequestHelper();
    private final ChapterLoader chapterLoader = new ChapterLoader();
    private PageAdHelper pageAdHelper;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadInterstitialAd();
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // The up arrow simply closes this screen.
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        // Set after the action bar title is cleared, so the chapter name extra is the title shown; a
        // missing extra shows no title.
        binding.toolbar.setTitle(getIntent().getStringExtra(ChapterData.instance.getNameKey()));
    }


    private void setupRecyclerView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setAdapter(
                new ChapterAdapter(chapters, this, position -> openChapterAfterAd(position, chapters))
        );

        // Loading only when the list is empty keeps entries from being appended a second time if
        // setup runs again on this instance.
        if (chapters.isEmpty()) {
            loadChaptersByNumber();
        }

        pageAdHelper = new PageAdHelper.Builder(chapterLoader, adRequestHelper, null)
                .setTitle(getResources().getString(ResourceIds.firstStringRes))
                .build();
    }

    private void loadChaptersByNumber() {
        String chapterIndex = getIntent().getStringExtra(ChapterData.instance.getChapterIndexKey());

        // A missing extra gives a null id, and nothing is loaded. A non-numeric extra makes
        // parseInt throw NumberFormatException.
        Integer id = (chapterIndex != null) ? Integer.parseInt(chapterIndex) : null;

        // Index 0 to 12 maps to loadChapter1 to loadChapter13. For example, an extra of "4" gives
        // id 4, which calls loadChapter5. Any other number leaves the list empty.
        if (id != null && id == 0) {
            ChapterListBuilder.INSTANCE.loadChapter1(chapters);
        } else if (id != null && id == 1) {
            ChapterListBuilder.INSTANCE.loadChapter2(chapters);
        } else if (id != null && id == 2) {
            ChapterListBuilder.INSTANCE.loadChapter3(chapters);
        } else if (id != null && id == 3) {
            ChapterListBuilder.INSTANCE.loadChapter4(chapters);
        } else if (id != null && id == 4) {
            ChapterListBuilder.INSTANCE.loadChapter5(chapters);
        } else if (id != null && id == 5) {
            ChapterListBuilder.INSTANCE.loadChapter6(chapters);
        } else if (id != null && id == 6) {
            ChapterListBuilder.INSTANCE.loadChapter7(chapters);
        } else if (id != null && id == 7) {
            ChapterListBuilder.INSTANCE.loadChapter8(chapters);
        } else if (id != null && id == 8) {
            ChapterListBuilder.INSTANCE.loadChapter9(chapters);
        } else if (id != null && id == 9) {
            ChapterListBuilder.INSTANCE.loadChapter10(chapters);
        } else if (id != null && id == 10) {
            ChapterListBuilder.INSTANCE.loadChapter11(chapters);
        } else if (id != null && id == 11) {
            ChapterListBuilder.INSTANCE.loadChapter12(chapters);
        } else if (id != null && id == 12) {
            ChapterListBuilder.INSTANCE.loadChapter13(chapters);
        }

    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // With ads disabled, no load starts and the field keeps its current value.
        if (ChapterData.instance.isAdsEnabled()) {
            InterstitialAd.load(
                    getApplicationContext(),
                    ChapterData.instance.getInterstitialAdUnitId(),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing on failure sends the next tap down the no-ad path.
                            interstitialAd = null;
                        }
                    });
        }
    }

    private void openChapterAfterAd(int position, ArrayList<ChapterModel> list) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The chapter opens only once the ad is dismissed, and a fresh ad is then
                    // requested for the next tap.
                    openPdfActivity(list, position);
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The ad that could not show is dropped, and the chapter opens as without an ad.
                    interstitialAd = null;
                    openPdfActivity(list, position);
                    loadInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad shows, so a later tap does not reuse an ad that
                    // has already been displayed.
                    interstitialAd = null;
                }
            });

            if (interstitialAd != null) {
                interstitialAd.show(this);
            }

        } else {
            // With no ad ready, the chapter opens immediately and a load starts so an ad may be
            // ready next time.
            openPdfActivity(list, position);
            loadInterstitialAd();
        }
    }

    private void openPdfActivity(ArrayList<ChapterModel> list, int position) {
        Intent i = new Intent(this, PdfActivity.class);

        // position must be a valid index into list, or get throws IndexOutOfBoundsException.
        i.putExtra(ChapterData.instance.getPdfPathKey(), list.get(position).getPdfname());
        i.putExtra(ChapterData.instance.getNameKey(), list.get(position).getChaptername());
        // Forwards the value this activity received under the name key, stored under the
        // chapter-title key.
        i.putExtra(ChapterData.instance.getChapterTitleKey(), getIntent().getStringExtra(ChapterData.instance.getNameKey()));

        // Only the first video is forwarded, and index 0 is read, so a non-null array is expected
        // to hold at least one entry. With a null array, the video extra is not set at all.
        if (list.get(position).getVideosArray() != null) {
            String[] videosArray = list.get(position).getVideosArray();
            i.putExtra(ChapterData.instance.getVideoKey(), videosArray != null ? videosArray[0] : null);
        }

        startActivity(i);
    }
}
