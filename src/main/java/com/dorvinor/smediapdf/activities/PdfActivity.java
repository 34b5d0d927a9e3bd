/*
 * Shows a downloaded document in a paged reader and maps between 1-based page numbers and reader
 * view indices, which change with one or two pages per view. onCreate reads the intent extras,
 * builds paths from the file key, opens a shared static core and indexes the document from its
 * sqlite file. It then picks a start view from the saved preference, the search-library page or
 * the saved instance state, converting across orientation changes, before it builds the reader.
 * Toolbar searches query the index and show their matches in a popup that jumps and zooms to an
 * article title. Crops capture the page container to a JPEG, send it to a crop screen and store
 * the returned rectangle as a clipping in page coordinates. onPause saves the last view, and
 * onDestroy releases the core and index, then starts any intent queued for another document.
 */
package com.dorvinor.smediapdf.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.artifex.mupdf.android.PageView;
import com.artifex.mupdf.android.ReaderView;
import com.artifex.mupdf.android.SmediaMuPDFCore;
import com.artifex.mupdf.android.SmediaReaderView;
import com.dorvinor.smediapdf.R;
import com.dorvinor.smediapdf.adapter.PageAdapter;
import com.dorvinor.smediapdf.adapter.SearchResultAdapter;
import com.dorvinor.smediapdf.config.ReaderConfig;
import com.dorvinor.smediapdf.cropimage.CropActivity;
import com.dorvinor.smediapdf.data.ClippingStore;
import com.dorvinor.smediapdf.data.DocumentIndex;
import com.dorvinor.smediapdf.loader.DataLoader;
import com.dorvinor.smediapdf.model.Article;
import com.dorvinor.smediapdf.model.ClipManager;
import com.dorvinor.smediapdf.model.Clipping;
import com.dorvinor.smediapdf.model.PageSegment;
import com.dorvinor.smediapdf.prefs.PreferenceStore;
import com.dorvinor.smediapdf.reader.DocumentListener;
import com.dorvinor.smediapdf.reader.PageBitmapView;
import com.dorvinor.smediapdf.task.BackgroundTask;
import com.dorvinor.smediapdf.ui.dialog.LoadingDialog;
import com.dorvinor.smediapdf.util.DisplayUtils;
import com.dorvinor.smediapdf.util.SearchResultHolder;
import com.dorvinor.smediapdf.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Main PDF Activity
 * <p>
 * This is a main UI (pdf activity) to show the contents of the document. It utilizes different type of utility
 * classes.
 *
 * @see BackgroundTask
 * @see PageAdapter
 * @see SmediaMuPDFCore
 */

public class PdfActivity extends FragmentActivity implements DocumentListener
{
	/**
	 * Ties startActivityForResult in cropSelection to the matching branch in onActivityResult.
	 */
	private static final int REQUEST_CROP_PICTURE = 1;

	/**
	 * Set in onCreate and cleared in onDestroy; cropSelection reads its resumed flag, and the
	 * search adapter is given it.
	 */
	public static PdfActivity	instance = null;
	/**
	 * Static, so isTwoPagesDisplayed works without an instance; onDestroy nulls it, and the
	 * callers that check for null then do nothing.
	 */
	public static SmediaMuPDFCore	muPdfCore;	//core of library. file opening/closing is done by this instance.
	public DocumentIndex index;
	/**
	 * Read from the core in indexDocument; updatePageLabel clamps labels and spreads with it.
	 */
	private int pageCount;

	/**
	 * initDocument sets this to the document's pagepng folder.
	 */
	public String filePath;		// folder that contains image files
	private String docDir;
	private String imageGalleryDir;
	private String clippingInfoPath;		// path of the ".clipping_info" file
	
	private String newsfeedId = null;
	public String	copyRight;
	private String	dateInfo			= null;
	private String	docKey;
	private String	fileKey;		// file key of the document
	private String	publication;
	private String	publisher;

	private boolean	needCropImage		= false;
	/**
	 * Whether landscape shows two pages per view; it defaults to true and is replaced from saved
	 * state or by setTwoPages.
	 */
	private boolean twoPages 				= true;
	/**
	 * From the intent; when true, onCreate starts at the intent's page_num instead of the saved
	 * page.
	 */
	private boolean	searchLibrary		= false;

	private LinearLayout toolbarLayout = null;
	private TextView	pageRangeText		= null;		// text view showing visible page numbers
	private EditText	searchField			= null;		// search EditText in ToolBar
	private ImageView	searchCloseButton	= null;		// clear the searchField
	private ImageView	thumbnailButton		= null;
	private ImageView	outlineButton		= null;
	private LinearLayout	clippingsButton		= null;

	private RelativeLayout searchResultLayout;
	private RelativeLayout pageContainer;
	public int orientation;

	/**
	 * Kept 1-based by updatePageLabel from a view index, and clamped between 1 and pageCount.
	 */
	public int	currentPage			= 1;		// Page currently being displayed.
	/**
	 * Stays 0 when the intent has no extras.
	 */
	private int	startPage;		// Page set by intent extras.
	private Point screenSize;

	/**
	 * True between onResume and onPause; cropSelection captures only while it is set.
	 */
	private boolean	resumed				= false;
	private boolean	finishing			= false;

	boolean keyboardOpen = false;
	/**
	 * An intent for a different document, held until onDestroy can start it.
	 */
	private Intent pendingIntent		= null;

	/**
	 * Returns rotation to the sensor; lockOrientation posts it two seconds after pinning the
	 * current orientation.
	 */
	private Runnable orientationLock = new Runnable()
	{
		@Override
		public void run()
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	};
	
	/**
	 * Replaced on every setupReader call; setTwoPages removes the old view from the container
	 * first.
	 */
	protected SmediaReaderView readerView;

	public static PdfActivity getInstance()
	{
		return instance;
	}

	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		// Gives focus to the page container rather than to the search field.
		if(pageContainer != null)
		{
			pageContainer.requestFocus();
		}
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		resumed = false;
		// The view left on is where onCreate opens the issue next time.
		if(muPdfCore != null && readerView != null)
		{
			// The view index goes under "saved"+newsfeedId and the pages per view under
			// newsfeedId+"displayPages", so onCreate can convert the index if the layout differs
			// next time.
			PreferenceStore.getInstance(this).savePage("saved" + newsfeedId, readerView.getDisplayedViewIndex(),
					newsfeedId + "displayPages", muPdfCore.getDisplayPages());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		
		// Runs after onCreate, so searchField is already bound when the saved query and list state
		// return.
		String query = savedInstanceState.getString("searchText");
		searchField.setText(query);
		listState = savedInstanceState.getParcelable("state");

		if(listState != null)
		{
			searchField.getText().toString().equals("");
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android requires requestFeature before setContentView, or it throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smedia_64bit_activity_mainpdf_2);
		// Sets the orientation field that all the page arithmetic below depends on.
		lockOrientation();

		instance = this;
		pageRangeText = (TextView) findViewById(R.id.tv_page_range);
		TextView tvDateInfo = (TextView) findViewById(R.id.tv_date_info);
		searchField = (EditText) findViewById(R.id.et_search_field);
		searchCloseButton = (ImageView) findViewById(R.id.search_field_close_btn_new);
		thumbnailButton = (ImageView) findViewById(R.id.btn_show_thumbnail);
		outlineButton = (ImageView) findViewById(R.id.btn_show_outline);
		clippingsButton = (LinearLayout) findViewById(R.id.btn_to_clippings);
		searchResultLayout = (RelativeLayout) findViewById(R.id.search_result_rl);
		pageContainer = (RelativeLayout) findViewById(R.id.page_container);

		// This default is replaced by readIntentExtras whenever extras exist.
		ReaderConfig.articleBoxMode = 7;
		// Must come before initDocument, which builds every path from fileKey.
		readIntentExtras();
		initDocument();
		tvDateInfo.setText(dateInfo);
		// The activity is passed twice, as context and as the DocumentListener.
		new DataLoader(this,this,muPdfCore).load();

		// A saved 0 counts as no saved position and starts at the first view.
		int saved = PreferenceStore.getInstance(this).getSavedPage("saved"+newsfeedId);
		System.out.println("hello page no is "+saved);
		int pageNo;
		if(saved==0)
		{
			pageNo=0;
		}
		else
		{
			// Saved indices are converted only when rotation is allowed.
			if(!getResources().getBoolean(R.bool.smedia_portrait_only_2))
			{
				int displayPages = PreferenceStore.getInstance(this).getDisplayPages(newsfeedId + "displayPages");
				// The saved index was for single-page views and single pages are shown now, so it
				// is used unchanged.
				if ((displayPages == 1 && orientation == Configuration.ORIENTATION_PORTRAIT) || (displayPages == 1 && orientation == Configuration.ORIENTATION_LANDSCAPE && twoPages == false))
				{
					pageNo = saved;
				}
				else if (displayPages == 2 && orientation == Configuration.ORIENTATION_PORTRAIT)
				{
					// Two-page view v shows pages 2v and 2v+1, so in single pages page 2v is index
					// 2v-1; for example saved 3 (pages 6-7) gives 5, page 6.
					saved = saved*2;
					pageNo = saved-1;
				}
				else if (displayPages == 1 && orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					// Reached only in two-page landscape: single index i is page i+1, whose spread
					// is (i+1)/2; saved 5 (page 6) gives view 3.
					pageNo = (saved+1)/2;
				}
				else
				{
					// Same pages per view before and now, for example two-page landscape both
					// times.
					pageNo = saved;
				}
			}
			else
			{
				pageNo = saved;
			}
		}

		// startPage is 1-based and is converted here by hand because the core's display pages are
		// not set yet; page 7 gives view 3 in two-page landscape and 6 otherwise.
		if(searchLibrary)
		{
			if (orientation == Configuration.ORIENTATION_LANDSCAPE && twoPages == true)
			{
				pageNo = (startPage / 2);
			}
			else
			{
				pageNo = startPage - 1;
			}
		}

		// Saved instance state overrides both the preference and the search-library choice.
		if(savedInstanceState != null)
		{
			int orientationValue = savedInstanceState.getInt("orientation_val", orientation);
			int currentPageNum = savedInstanceState.getInt("current_page_num", currentPage);
			needCropImage = savedInstanceState.getBoolean("need_start_crop_image", false);
			Log.d("PDFActivity", currentPageNum + " ----- saveInstanceState");
			// The raw view index at save time; it stands only if the orientation branch below does
			// not replace it.
			pageNo = savedInstanceState.getInt("mShouldDisplayPage");
			twoPages = savedInstanceState.getBoolean("two_pages",true);

			// current_page_num holds a view index plus one, or currentPage while a search was
			// active.
			if(orientationValue != orientation)
			{
				if(orientation == Configuration.ORIENTATION_PORTRAIT)
				{
					if(twoPages)
					{
						// Value minus one is the two-page view v, and 2v-1 picks its left page in
						// single mode; 4 gives view 3 and index 5, page 6.
						pageNo = (((currentPageNum - 1) * 2) - 1);
					}

					else
					{
						pageNo = (currentPageNum - 1);
					}
				}

				else if(orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					if(twoPages)
					{
						// In portrait the value is the page number, and page/2 is its spread; page
						// 7 gives view 3.
						int pgNo = (currentPageNum / 2);
						pageNo = pgNo;
					}
					else
					{
						// Single pages in both orientations, so the value minus one is the index.
						pageNo = (currentPageNum - 1);
					}
				}

			}
			else
			{
				// With an unchanged orientation, this replaces the mShouldDisplayPage value read
				// above with the view index of the 1-based value.
				pageNo = currentPageNum - 1;
			}
		}

		// Must be set before setupReader, because PageAdapter, toViewIndex and updatePageLabel
		// read the core's display pages.
		int displayedPages = (orientation == Configuration.ORIENTATION_LANDSCAPE && twoPages) ? 2 : 1;
		muPdfCore.setDisplayPages(displayedPages);

		setupReader(pageNo,twoPages, false);

		// Closes the keyboard so the reader is shown first.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
		}

		getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

		// The popup and list are made once and reused by every search; the search listener needs
		// them to exist.
		resultPopup = new PopupWindow(getApplicationContext());
		// setElevation exists only from Lollipop on.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			resultPopup.setElevation(2);
		resultPopup.setBackgroundDrawable(getResources().getDrawable(R.color.smedia_white_2));
		resultList = new ListView(getApplicationContext());
		resultList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setupSearch();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// While a search is active, the 1-based currentPage is stored. Otherwise the reader's view
		// index plus one is stored, so onCreate reads a 1-based value either way.
		if(!SearchResultHolder.isActive(this))
		{
			outState.putInt("current_page_num", readerView.getDisplayedViewIndex() + 1);
		}
		else
		{
			outState.putInt("current_page_num", currentPage);
		}
		outState.putInt("orientation_val", orientation);
		outState.putBoolean("need_start_crop_image", needCropImage);
		// Clipping state is written out whenever instance state is saved.
		ClipManager.getInstance(this).save();
		outState.putBoolean("isKeyBoardOpen", keyboardOpen);
		outState.putString("searchText",searchField.getText().toString());
		// Read back in onCreate as mShouldDisplayPage.
		outState.putInt("mShouldDisplayPage",readerView.getDisplayedViewIndex());
		outState.putParcelable("state", listState);

		// In landscape the core's current mode is stored; in portrait the remembered twoPages
		// choice is kept, so a later rotation to landscape restores it.
		if(orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			int displayedPages = muPdfCore.getDisplayPages();
			outState.putBoolean("two_pages",(displayedPages == 2)? true: false);
		}
		else if(orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			outState.putBoolean("two_pages",twoPages);
		}
		// The dialog is closed before the activity can be recreated.
		if(loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	public void lockOrientation()
	{
		// Portrait-only builds stay locked and never post the release.
		if(getResources().getBoolean(R.bool.smedia_portrait_only_2) == true)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			orientation = Configuration.ORIENTATION_PORTRAIT;
		}

		else
		{
			// Otherwise the current orientation is pinned while the reader is built, so the page
			// math in onCreate holds; orientationLock releases it after 2000 ms.
			orientation = getResources().getConfiguration().orientation;

			if (orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}
			else
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}

			// Release the orientation lock after 2 sec
			Handler handler = new Handler();
			handler.postDelayed(orientationLock, 2000);
		}
	}

	/**
	 * Read intent extras, proposed by PDF Activity startup.
	 */
	public void readIntentExtras()
	{
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// A missing page_num means the first page.
			startPage = extras.getInt("page_num", 1);
			fileKey = extras.getString("file_key");
			newsfeedId = extras.getString("newsfeed_id");
			dateInfo = extras.getString("date_info");
			dateInfo = dateInfo.substring(0, dateInfo.length() - 4);	// drop the last four characters

			searchLibrary = extras.getBoolean("is_for_search_library");
			publication = extras.getString("publication");
			// The folder name goes into static ReaderConfig, not into this activity.
			ReaderConfig.folderName = extras.getString("folder_name");
			copyRight = extras.getString("copy_right_new");
			if(extras.getBoolean("article_box_enabled"))
			{
				ReaderConfig.articleBoxMode = 7;
			}
			else
			{
				ReaderConfig.articleBoxMode = 0;
			}

			// Without a publisher extra, the publication name is used.
			if(extras.containsKey("publisher"))
				publisher = extras.getString("publisher");
			else
				publisher = publication;
		}
	}

	/**
	 * False once onDestroy has released the core.
	 */
	public static boolean isTwoPagesDisplayed()
	{
		return (muPdfCore != null && muPdfCore.getDisplayPages() == 2);
	}

	@Override
	protected void onNewIntent(Intent intent)
	// If the resulting document is same as current document, this will jump to the page,
	// otherwise the activity is finished and onDestroy opens the new document.
	{
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	/**
	 * Handle the given intent and go to the correct page
	 */
	public void handleIntent(Intent intent)
	{
		Bundle extras = intent.getExtras();
		if(extras == null)
			return;
		String key = extras.getString("file_key");
		// A different file_key stores the intent and finishes the activity; onDestroy starts it
		// once this document is released. A missing key is treated as the same document.
		if(key != null && key.compareTo(fileKey) != 0)
		{
			// not the same file
			pendingIntent = intent;
			finish();
			return;
		}

		// A missing page_num reads as 0.
		int pageNum = extras.getInt("page_num");
		// Page numbers of 1 or less keep the current view, since currentPage minus one is its
		// index; page 9 in two-page mode gives view 4.
		int index = ((pageNum > 1) ? toViewIndex(pageNum) : currentPage - 1);
		readerView.setDisplayedViewIndex(index);
		updatePageLabel(index);

		pendingIntent = null;
	}

	/**
	 * Build the document paths, open the PDF file and index the document.
	 */
	public void initDocument()
	{ // called by onCreate
		
		// The PDF and sqlite files both live in baseDir/fileKey/ and are named after fileKey.
		docDir = StoragePaths.getBaseDir() + fileKey + "/";
		String newsPath = fileKey + ".pdf";
		String pdfPath = docDir + newsPath;
		String sqliteFilePath = docDir + fileKey + ".sqlite";
		String absCurrentPath = docDir + "pagepng/";

		imageGalleryDir = docDir + "ImageGallery/";
		clippingInfoPath = docDir + ".clipping_info";
		setFilePath(absCurrentPath);	// set image folder path

		Display display = getWindowManager().getDefaultDisplay();
		screenSize = new Point();
		display.getSize(screenSize);

		// When opening fails the core stays null and indexing is skipped.
		muPdfCore = openDocument(pdfPath);
		if(muPdfCore == null)
			return;

		index = DocumentIndex.getInstance();
		indexDocument(sqliteFilePath);
	}

	public void setFilePath(String path)
	{
		this.filePath = path;
	}

	public String getDateInfo()
	{
		return this.dateInfo;
	}
	public String getPublication()
	{
		return this.publication;
	}

	private void indexDocument(String sqliteFilePath)
	{
		// Sets pageCount before any label is drawn.
		pageCount = muPdfCore.countPages();
		index.open(getApplicationContext(), sqliteFilePath, docDir, docKey, pageCount);
	}

	/**
	 * Open the given file
	 */
	private SmediaMuPDFCore openDocument(String filePath)
	{ // called by onCreate
		SmediaMuPDFCore core = null;

		try
		{
			core = new SmediaMuPDFCore(filePath);
			// Counting pages straight away makes a broken file fail inside the try and return
			// null.
			core.countPages();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}

		return core;
	}

	public void setupReader(int pageNo, boolean twoPages, boolean reset)
	{
		// The label is drawn before the reader exists.
		updatePageLabel(pageNo);

		// Each page move updates currentPage and the label before the base class handles it.
		readerView = new SmediaReaderView(this)	// page view
		{
			@Override
			protected void onMoveToChild(int viewIndex)
			{
				// After onDestroy nulls the core, moves are ignored.
				if(muPdfCore == null)
					return;

				updatePageLabel(viewIndex);

				super.onMoveToChild(viewIndex);
			}

			@Override
			protected void onTapMainDocArea()
			{
			}

			@Override
			protected void onDocMotion()
			{
			}
		};

		PageAdapter adapt = new PageAdapter(this, muPdfCore,index);
		readerView.setAdapter(adapt);
		readerView.setDisplayedViewIndex(pageNo);

		// Reset comes from setTwoPages: pageNo is an index in the old mode and twoPages is the new
		// one; single index 5 (page 6) gives (5+1)/2 = 3, and two-page view 3 gives (3-1)*2+1 = 5.
		if(reset)
		{
			if(twoPages)
			{
				int page = (pageNo + 1) / 2;
				readerView.setDisplayedViewIndex(page);
			}
			else
			{
				int page = ((pageNo - 1) * 2) + 1;
				readerView.setDisplayedViewIndex(page);
			}
		}
		pageContainer.addView(readerView);
		pageContainer.requestFocus();

		// This fires on every layout pass. A crop starts only while needCropImage is set, and that
		// flag is cleared once the crop screen is started.
		readerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout()
			{
				cropAfterLayout();
			}
		});
	}

	/**
	 * pageNo is a 1-based page number, turned into a view index first.
	 */
	protected void zoomToRect(int pageNo, Rect rect)
	{
		int index = toViewIndex(pageNo);
		readerView.setDisplayedViewIndex(index);
		readerView.zoomWithTitleRect(orientation, rect);
	}

	public void zoomToText(int pageNum, String title)
	{
		zoomToRect(pageNum, index.findByTitle(title).getRect());
	}

	// Shows the given view index at scale 1.
	protected void showPageAtDefaultScale(int viewIndex)
	{
		// The scale is set before the move, so the page appears unzoomed.
		readerView.mScale = 1.0f;
		readerView.setDisplayedViewIndex(viewIndex);
	}

	// Converts a 1-based page number to the reader's view index.
	public int toViewIndex(int pageNum)
	{
		// In two-page mode view 0 holds page 1 alone and view v holds pages 2v and 2v+1, so pages
		// 6 and 7 both give 3 and page 1 gives 0.
		return muPdfCore.getDisplayPages() == 1 ? pageNum - 1 : pageNum / 2;
	}

	/**
	 * Updates "currentPage" and the page label for the given view index.
	 */
	protected void updatePageLabel(int currentPage)
	{
		// The parameter is a view index and hides the field: above pageCount the field becomes
		// pageCount, below 0 it becomes 1, and otherwise index plus one.
		if(currentPage > pageCount)
		{
			this.currentPage = pageCount;
		}
		else if(currentPage < 0)
		{
			this.currentPage = 1;
		}
		else
		{
			this.currentPage = currentPage + 1;
		}
		if(pageRangeText == null)
		{
			return;
		}

		String pages = String.valueOf(this.currentPage);

		// In two-page landscape, view v is labelled "2v-2v+1", except view 0 (page 1 alone) and a
		// spread whose left page is the last page; view 3 of 12 reads 6-7, and view 6 reads 12.
		if(orientation == Configuration.ORIENTATION_LANDSCAPE && muPdfCore.getDisplayPages() == 2)
		{
			int page = currentPage * 2;
			if(page == pageCount)
			{
				pages = String.valueOf(pageCount);
			}
			else if(currentPage == 0)
			{
				// first page: page size = 1
				// do nothing, use same value as portrait mode
			}
			else
			{
				pages = getString(R.string.page_range_2, page, page + 1);
			}
		}

		String pageNumber = getString(R.string.page_numbers_2, pages, pageCount );
		pageRangeText.setText(pageNumber);
	}

	/**
	 * Screen pixels become page coordinates by subtracting the reader's content offset and
	 * dividing by mScale; left 300 with cvLeft 100 at scale 2 gives 100. It also sets the
	 * clipping's page and a default title.
	 */
	private Rect toDocRect(Rect rect, Clipping clipping)
	{
		int left = (int) ((rect.left - readerView.cvLeft) / readerView.mScale);
		int right = (int) (left + ((rect.right - rect.left) / readerView.mScale));
		int top = (int) ((rect.top - readerView.cvTop) / readerView.mScale);
		int bottom = (int) (top + ((rect.bottom - rect.top) / readerView.mScale));

		int page = toLogicalPage(currentPage);

		// In two-page mode, a left edge past mid-screen means the right-hand page, one higher.
		if(muPdfCore.getDisplayPages() == 2 && left > screenSize.x / 2)
		{
			page++;
		}

		// A default title; onActivityResult replaces it when the crop hits an article.
		clipping.setTitle("not an article");
		clipping.setPage(page);

		// Orientation 2 is the landscape constant; subtracting half the width puts a right-page
		// rect in that page's own frame.
		if(muPdfCore.getDisplayPages() == 2 && orientation == 2 && left > DisplayUtils.getScreenWidth(this) / 2)
		{
			left -= DisplayUtils.getScreenWidth(this) / 2;
			right -= DisplayUtils.getScreenWidth(this) / 2;
		}

		return (new Rect(left, top, right, bottom));
	}

	/**
	 * Called with the 1-based currentPage: in single mode that is already the page, and in
	 * two-page mode currentPage 4 (view 3, pages 6-7) gives 6, the left page.
	 */
	private int toLogicalPage(int viewIndex)
	{
		int page = viewIndex;
		if(muPdfCore.getDisplayPages() != 1)
		{
			page = viewIndex > 0 ? (viewIndex - 1) * 2 : 1;
		}
		return page;
	}

	protected void cropSelection()
	{
		// If not resumed, needCropImage stays set and a later layout pass tries again.
		if(PdfActivity.instance.resumed && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED))
		{
			View view = findViewById(R.id.page_container);

			// Null when the clip folder cannot be created.
			File imageFile = captureView(view);
			if(imageFile == null)
				return;

			Intent intent = new Intent(this, CropActivity.class);
			intent.putExtra("image-path", imageFile.getAbsolutePath());
			intent.putExtra("scale", true);
			startActivityForResult(intent, REQUEST_CROP_PICTURE);
			// Cleared only once the crop screen has started, so later layout passes do not start
			// it again.
			needCropImage = false;
		}
	}

	private File captureView(View view)
	{
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();

		File bitmapFile = null;

		// Captures are stored in the document's clip_dir folder.
		File imgStoreDir = new File(docDir + "clip_dir");
		if(!imgStoreDir.exists() && !imgStoreDir.mkdirs())
			return null;

		String filename;
		// The first unused name is taken, so with 0.jpg and 1.jpg present this writes 2.jpg and no
		// earlier capture is overwritten.
		for(int count = 0; ; count++)
		{
			filename = count + ".jpg";
			File file = new File(imgStoreDir, filename);
			if(file.exists() == false)
			{
				bitmapFile = file;
				break;
			}
		}

		try
		{
			FileOutputStream fos = new FileOutputStream(bitmapFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
			fos.flush();
			fos.close();
		}
		catch(Exception e)
		{
			// A write failure is only logged, and the file is still returned.
			e.printStackTrace();
		}

		// The cache is freed so the next capture draws the view anew.
		view.destroyDrawingCache();

		return bitmapFile;
	}

	private void cropAfterLayout()
	// This function will be called after the reader view's layout change has been finished.
	// PageView could be changed when the screen rotated (landscape <--> portrait).
	{
		if(needCropImage)
		{
			cropSelection();
		}
	}

	// callback for the operation of crop image view.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == REQUEST_CROP_PICTURE)
		{
			if(resultCode == RESULT_OK)	// image cropping succeeded
			{
				// The cropped image's path comes back as the result intent's action string.
				String filePath = data.getAction();
				Rect r = (Rect) data.getParcelableExtra("crop-rect");
				if(r != null)
				{
					PageView pageView = (PageView) readerView.getDisplayedView();
					pageView.getPage();
					Clipping clipping = new Clipping();

					if(readerView.mScale == 1.0)
					{
						// At scale 1 the rect is moved into the page view's own coordinates.
						r.offset(-pageView.getLeft(), -pageView.getTop());
					}

					// The article lookup uses the screen rect, while the segment lookup below uses
					// the converted page rect.
					Article article = pageView.getArticleIdByRect(r);
					clipping.setImagePath(filePath);
					if(orientation == Configuration.ORIENTATION_LANDSCAPE)
					{
						clipping.setPortrait(false);
					}
					else
					{
						clipping.setPortrait(true);
					}
					// transform screen rect to documentRect
					Rect documentRect = toDocRect(r, clipping);
					if(article != null)	// article
					{
						clipping.setIsArticle(true);
						clipping.setTitle(article.getTitle());
						clipping.setArticleId(article.getId());
						clipping.setDescription(article.getDescription());
						clipping.setPage(article.getPageNumber());
					}
					else
					{
						PageSegment pageSegment = pageView.getPageSegmentByRect(documentRect);
						// Only segments of type 2 mark the clipping as a segment clip.
						if(pageSegment != null && pageSegment.getType() == 2)
						{
							clipping.setSegmentClip(true);
							clipping.setSegmentId(pageSegment.getId());
						}
					}
					clipping.setCropped(true);

					clipping.setRect(documentRect);
					clipping.setNewsfeedId(newsfeedId);
					// Stored under newsfeedId, which getClippings and getLatestClippingTime query.
					ClippingStore.getInstance(this).add(clipping);
					needCropImage = false;
				}
			}
			else if(resultCode == 80001)
			{
				// This result sets the flag again, so the next layout pass calls cropSelection
				// once more.
				needCropImage = true;
			}
		}
	}

	protected final List<Clipping> getClippings()
	{
		return ClippingStore.getInstance(this).getClippings(newsfeedId);
	}

	protected final long getLatestClippingTime()
	{
		return ClippingStore.getInstance(this).getLatestTime(newsfeedId);
	}

	/**
	 * Does nothing if the mode is unchanged; otherwise the reader is rebuilt with reset so
	 * setupReader converts the old index.
	 */
	protected final void setTwoPages(boolean twoPages)
	{
		if(isTwoPagesDisplayed() == twoPages)
		{
			return;
		}
		this.twoPages = twoPages;
		muPdfCore.setDisplayPages(twoPages ? 2 : 1);
		updatePageLabel(readerView.getDisplayedViewIndex());
		getPageContainer().removeView(readerView);
		// The old reader's index is read before setupReader replaces the field.
		setupReader(readerView.getDisplayedViewIndex(), twoPages, true);
	}

	@Override
	protected void onDestroy()
	// Releases the document core, page bitmaps and the document index.
	{
		super.onDestroy();

		if(muPdfCore != null)
		{
			// Nulled so that isTwoPagesDisplayed and onMoveToChild see the document as closed.
			muPdfCore.onDestroy();
			muPdfCore = null;
		}
		
		if(readerView != null)
		{
			// Each child is cast to PageBitmapView and its bitmaps are freed.
			readerView.applyToChildren(new ReaderView.ViewMapper()
			{
				@Override
				public void applyToView(View view)
				{
					((PageBitmapView) view).releaseBitmaps();
				}
			});
		}
		
		if(index != null)
		{
			index.close();
		}
		
		if(finishing)
		{
			finishing = false;
		}
		instance = null;

		// The intent queued by handleIntent starts only after this document has been released.
		if(pendingIntent != null)
		{
			startActivity(pendingIntent);
			pendingIntent = null;
		}
	}

	/**
	 * Without a call to super, Back clears the search text instead of closing the activity.
	 */
	public void onBackPressed()
	{
		clearSearch();
		searchField.setText("");
	}

	private void setupSearch()
	{
		if(searchField != null)
		{
			final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			searchField.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean hasFocus)
				{
					if(hasFocus)
					{
						searchField.setHint("");
					}
				}
			});

			// The editor action closes the keyboard, queries the index, records the results in
			// SearchResultHolder (which onSaveInstanceState checks) and fills the shared popup.
			searchField.setOnEditorActionListener(new TextView.OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
				{
					if(imm != null)
					{
						imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
					}
					final String query = searchField.getText().toString();

					final List<Article> results = index.search(query);
					SearchResultHolder.getInstance().setResults(results);
					if(results.size()>0)
					{
						searchAdapter = (new SearchResultAdapter(getApplicationContext(), results, instance));
						resultList.setAdapter(searchAdapter);
						// Kept so onSaveInstanceState can store the list's state.
						listState = resultList.onSaveInstanceState();
						resultList.setAdapter(searchAdapter);
						resultPopup.setBackgroundDrawable(getResources().getDrawable(R.color.smedia_bg_white_2));
						resultPopup.setContentView(resultList);
						resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								gotoSearchResult(results, position);
								resultPopup.dismiss();
							}
						});
					}
					else
					{
						// With no matches, a line naming the query replaces the list.
						TextView notFound = new TextView(getApplicationContext());
						notFound.setText(getString(R.string.smedia_text_no_result_found_for_2,query));
						notFound.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						resultPopup.setContentView(notFound);
					}
					// Lets a tap outside the popup dismiss it.
					resultPopup.setOutsideTouchable(true);
					resultPopup.setFocusable(true);
					resultPopup.showAsDropDown(searchResultLayout);
					resultPopup.update(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
					// Returning true consumes the editor action.
					return true;
				}
			});

			searchField.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// The clear button shows only while the field holds text.
					if (s.length() > 0) {
						searchCloseButton.setVisibility(View.VISIBLE);
					} else {
						searchCloseButton.setVisibility(View.GONE);

					}
				}
			});
		}
	}

	public void gotoSearchResult(List<Article> results, int position)
	{
		// position indexes the same list the adapter was built from.
		Article result = results.get(position);
		int index = toViewIndex(result.getPageNumber());
		readerView.setDisplayedViewIndex(index);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		int displayWidth = size.x;

		Rect articleTitleRect = this.index.findByTitle(result.getTitle()).getRect();


		Rect rect = this.index.findByTitle(result.getTitle()).getRect();
		if(orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			int pageNo = result.getPageNumber();
			// In landscape an odd page is the right half of a spread, so its title rect moves
			// right by half the display width; at width 2000, left 100 becomes 1100. Even pages
			// move up 250 pixels.
			if(pageNo % 2 != 0)
			{
				int left = articleTitleRect.left;
				int right = articleTitleRect.right;
				int top = articleTitleRect.top;
				int bottom = articleTitleRect.bottom;

				rect.set(left + (displayWidth / 2), top, right + (displayWidth / 2), bottom);
			}
			else
			{

				int left = articleTitleRect.left;
				int right = articleTitleRect.right;
				int top = articleTitleRect.top;
				int bottom = articleTitleRect.bottom;

				rect.set(left, top-250, right, bottom-250);
			}

		}
		readerView.zoomWithTitleRect(orientation, rect);
		// A hook, empty here, for subclasses.
		onPageShown();
	}

	@Override
	protected void onStop()
	{
		// Any running task is cancelled and the popup closed before the activity stops.
		if(backgroundTask != null)
			backgroundTask.cancel();
		if(resultPopup != null) resultPopup.dismiss();
		super.onStop();
	}

	/**
	 * The View parameter fits a click handler.
	 */
	public void onStopSearch(View v)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Emptying the field also makes the text watcher hide the close button.
		searchField.setText(null);
		searchCloseButton.setVisibility(View.GONE);
		if(imm != null)
		{
			imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
		}
	}

	private void clearSearch()
	{
	}

	public boolean isInSearchMode()
	{
		return  false;
	}

	public String getNewsfeedId()
	{
		return newsfeedId;
	}

	public RelativeLayout getPageContainer()
	{
		return pageContainer;
	}

	/**
	 * Called after a search result has been shown; empty here.
	 */
	protected void onPageShown()
	{
	}
	/**
	 * Dismissed in onSaveInstanceState when set.
	 */
	protected LoadingDialog loadingDialog = null;
	private PopupWindow resultPopup;
	private ListView resultList;
	private SearchResultAdapter searchAdapter;
	/**
	 * Cancelled in onStop when set.
	 */
	private BackgroundTask backgroundTask;
	/**
	 * The result list's state, captured by search and carried through instance state.
	 */
	private Parcelable listState;
}
