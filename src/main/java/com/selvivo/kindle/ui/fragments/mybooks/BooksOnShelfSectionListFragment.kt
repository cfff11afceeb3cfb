/*
 * Shows the books on one shelf as a list of sections, and lets the owner rename or delete a custom
 * shelf. The arguments set by newInstance drive everything: doAddSections chooses either a header
 * plus a book list or an empty section, and the overflow menu depends on ownership and shelf type.
 * Deleting goes through a confirmation dialog whose positive click sends a delete request. A
 * successful delete or rename broadcasts library updates and invalidates the shelf cache. A
 * receiver attached between onAttach and onDetach marks the list stale, and the next onResume
 * reloads it once.
 */
package com.selvivo.kindle.ui.fragments.mybooks

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.discovery.data.GrokCacheManager
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.webservices.grok.DeleteShelfLegacyRequest
import com.amazon.kindle.restricted.webservices.grok.DeleteShelfLegacyWebviewRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.analytics.AnalyticsSubPage as SubPage
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.ActionTaskService
import com.selvivo.kindle.platform.awaitResponse
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.ui.SnackbarPresenter
import com.selvivo.kindle.ui.activity.MainActivity
import com.selvivo.kindle.ui.activity.ToolbarController
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.util.KeyUtils
import app.common2.BroadcastUtils
import app.common2.ShelfUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class BooksOnShelfSectionListFragment :
    SectionListFragment(),
    DeleteTagConfirmationDialog.DeleteTagDialogListener,
    EditTagOrShelfPresenter.EditShelfDialogListener {

    /**
     * Wrapped in a WeakReference so that whatever stores it, via
     * EditTagOrShelfPresenter.addListener in editShelf, holds this fragment only weakly.
     */
    private val editShelfDialogListener = WeakReference(this as EditTagOrShelfPresenter.EditShelfDialogListener)
    /**
     * Set by the receiver and consumed in onResume, so any number of broadcasts while away leads
     * to a single reload.
     */
    private var shouldRefresh = false
    /**
     * Only flags the fragment instead of reloading at once, because the broadcast can arrive while
     * the fragment is stopped. broadcastShelfUpdate sends this same action, so this fragment's own
     * rename sets the flag too.
     */
    private val updateMyBooksReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            shouldRefresh = true
        }
    }

    /**
     * Read from the arguments on every access, so the entry that onShelfUpdated replaces is what
     * later titles, menus and metrics see.
     */
    private val shelfName: ShelfModel.ShelfName
        get() = requireArguments().getSerializable("shelfName") as ShelfModel.ShelfName

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.SHELF.pageName
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.SHELF)
            .setSubPage(SubPage.SHOW)
            .setPageTypeId(shelfName.backendShelfName)
            .build()
    }

    override fun shouldReportPageView(): Boolean {
        return false
    }

    /**
     * Registered here and removed in onDetach, so updates are caught for the whole attached
     * period, including while another screen is on top.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val intentFilter = IntentFilter("com.selvivo.kindle.update_my_books_and_stats")
        BroadcastUtils.registerReceiver2(activity, intentFilter, updateMyBooksReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().getAppComponent().inject(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as? ToolbarController)?.setToolbarTitle(shelfName.frontEndShelfName)
        // Requested on each resume; onCreateOptionsMenu then rebuilds the items from the current
        // arguments.
        setHasOptionsMenu(true)
        if (shouldRefresh) {
            // Cleared before onRefresh, so a broadcast that arrives during the reload sets it
            // again for the next resume.
            shouldRefresh = false
            onRefresh()
        }
    }

    override fun onDetach() {
        super.onDetach()
        BroadcastUtils.unregisterReceiver2(activity, updateMyBooksReceiver)
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        // The sort option is stored per shelf under its backend name, while the sort order shares
        // one key across shelves. For example, a shelf whose backend name is "to-read" reads the
        // preference "to-read", falling back to the default.
        var sortOption = preferenceManager.getString(shelfName.backendShelfName, MyBooksShelfUtils.DEFAULT_SORT_OPTION)
        val sortOrder = preferenceManager.getString("books_shelf_sort_order", MyBooksShelfUtils.DEFAULT_SORT_ORDER)
        val isFirstPerson = requireArguments().getBoolean(IS_FIRST_PERSON)
        // The empty section appears only for the user's own shelf with zero books. For example, a
        // count of 0 with isFirstPerson false still adds the header and list, and a count of 3
        // always does.
        if (requireArguments().getInt(SHELF_BOOK_COUNT) > 0 || !isFirstPerson) {
            addSection(BooksOnShelfHeaderSection.newInstance(sortOption, sortOrder, shelfName.backendShelfName, isFirstPerson), true)
            // newInstance always stores PROFILE_ID, so the non-null assertion holds for fragments
            // built through it.
            val profileId = requireArguments().getString(PROFILE_ID)!!
            addSection(BooksOnShelfSection.newInstance(
                    profileId,
                    shelfName.backendShelfName,
                    sortOption,
                    sortOrder,
                    getAnalyticsPageName(),
                    requireArguments().getBoolean(EXCLUSIVE_SHELF),
                    isFirstPerson),
                    true
            )
        } else {
            addSection(EmptyBooksOnShelfSection.newInstance(), true)
        }
        // Tells the base class that sections are complete, and runs after either branch has added
        // its sections.
        onSectionAddingFinished()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so no earlier items remain, which leaves the menu empty for other people's
        // shelves and built-in shelves.
        menu.clear()
        if (showOverflowMenu()) {
            inflater.inflate(R.menu.shelf_menu, menu)
            // The SuppressLint above covers this restricted MenuBuilder call, which shows icons
            // beside the overflow items.
            if (menu is MenuBuilder) {
                menu.setOptionalIconsVisible(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit_shelf -> {
                editShelf()
                true
            }
            R.id.menu_delete_shelf -> {
                deleteShelf()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showOverflowMenu(): Boolean {
        val isFirstPerson = requireArguments().getBoolean(IS_FIRST_PERSON)
        val isCustomShelf = com.selvivo.kindle.utils.ShelfUtils.isNotDefaultShelf(shelfName.backendShelfName)
        // The edit and delete menu appears only on the user's own shelf, and only on a custom
        // shelf, not on the built-in ones.
        return isFirstPerson && isCustomShelf
    }

    /**
     * Runs when the user confirms in DeleteTagConfirmationDialog. It builds a task service tied to
     * this fragment and its analytics page, then sends the delete tagged with this class's simple
     * name.
     */
    override fun onDialogPositiveClick(dialog: DialogFragment) {
        val taskService = ActionTaskService.create(
                baseKcaService,
                activity,
                this,
                analyticsPageName
        )
        val sectionName = BooksOnShelfSectionListFragment::class.java.simpleName
        makeKcaWebViewLegacyApiRequest(taskService!!, sectionName!!)
    }

    /**
     * Same flow as makeKcaWebViewLegacyApiRequest, except that DeleteShelfLegacyRequest also
     * receives the current KeyUtils profile id.
     */
    private fun makeDirectLegacyApiRequest(taskService: TaskService, sectionName: String) {
        // Launched in the view's lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed before the response arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val shelfId = requireArguments().getString(SHELF_ID)
            val profileId = requireArguments().getString(PROFILE_ID)

            // If either id is missing, no request is sent and the user gets no feedback.
            if (shelfId != null && profileId != null) {
                val request: GrokServiceRequest = DeleteShelfLegacyRequest(KeyUtils.getProfileId(), shelfId, profileId)
                request.setSectionName(sectionName)

                taskService.awaitResponse(
                    request,
                    null,
                    { response, extras -> onDeleteShelfSuccess() },
                    { throwable, extras ->
                        (activity as? MainActivity)?.showSnackbarWithDismissWidget(getString(R.string.delete_shelf_error), true, 0)
                    }
                )
            }
        }
    }

    private fun makeKcaWebViewLegacyApiRequest(taskService: TaskService, sectionName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val shelfId = requireArguments().getString(SHELF_ID)
            val profileId = requireArguments().getString(PROFILE_ID)

            if (shelfId != null && profileId != null) {
                val request: GrokServiceRequest = DeleteShelfLegacyWebviewRequest(shelfId, profileId)
                request.setSectionName(sectionName)

                // Suspends until the task finishes, then calls the success or failure lambda. The
                // error snackbar appears only when the host is a MainActivity.
                taskService.awaitResponse(
                    request,
                    null,
                    { response, extras -> onDeleteShelfSuccess() },
                    { throwable, extras ->
                        (activity as? MainActivity)?.showSnackbarWithDismissWidget(getString(R.string.delete_shelf_error), true, 0)
                    }
                )
            }
        }
    }

    private fun onDeleteShelfSuccess() {
        // Reported even when stopped; the snackbar, broadcasts and back navigation below happen
        // only while not stopped.
        this.analyticsReporter.reportEvent(PageMetricBuilder("shelf").build(), "delete_shelf")
        if (!isStopped) {
            val snackbarPresenter = activity as? SnackbarPresenter
            snackbarPresenter?.showSnackbarWithDismissWidget(getString(R.string.delete_shelf_success, shelfName.frontEndShelfName), true, 0)
            // Broadcasts before navigating back, so the previous screen has already flagged its
            // refresh when it resumes.
            broadcastShelfUpdate()
            (activity as? NavigationListener)?.navigateToPreviousFragment()
        }
    }

    private fun deleteShelf() {
        val frag = DeleteTagConfirmationDialog.newInstance(shelfName.frontEndShelfName, requireArguments().getBoolean(EXCLUSIVE_SHELF))
        // This fragment is the listener, so confirmation arrives in onDialogPositiveClick.
        frag.setListener(this)
        frag.show(requireFragmentManager(), null)
    }

    private fun editShelf() {
        val fragment = EditTagOrShelfDialogFragment.newInstance(requireArguments().getString(SHELF_ID), shelfName.frontEndShelfName, requireArguments().getBoolean(EXCLUSIVE_SHELF))
        // Registered before the dialog is shown, so a successful rename calls onShelfUpdated.
        EditTagOrShelfPresenter.addListener(editShelfDialogListener)
        fragment.show(requireFragmentManager(), null)
    }

    /**
     * The parameter is the new name. The old display name is read first, because the arguments are
     * overwritten below and the success message names the shelf as it was.
     */
    override fun onShelfUpdated(shelfName: String) {
        val oldName = this.shelfName.frontEndShelfName
        val snackbarPresenter = activity as SnackbarPresenter?
        snackbarPresenter?.showSnackbarWithDismissWidget(getString(R.string.shelf_update_success, oldName), true, 0)
        // Later reads of the shelfName property return this new object built from the new name
        // alone.
        requireArguments().putSerializable("shelfName", ShelfModel.ShelfName(shelfName))
        (activity as ToolbarController?)?.setToolbarTitle(shelfName)
        broadcastShelfUpdate()
    }

    override fun onDestroyView() {
        // Undoes the title set in onResume.
        super.onDestroyView()
        (activity as? ToolbarController)?.clearToolbarTitle()
    }

    /**
     * Sends a stats-refresh broadcast and the my-books update, which this fragment's own receiver
     * also hears, then invalidates the cached shelf resource so the next load fetches fresh data.
     */
    private fun broadcastShelfUpdate() {
        BroadcastUtils.sendBroadcast2(activity, "com.selvivo.kindle.request_updated_library_stats")
        BroadcastUtils.sendBroadcast2(activity, "com.selvivo.kindle.update_my_books_and_stats")
        GrokCacheManager.invalidateCache(GrokResourceUtils.SHELF_RESOURCE, 2)
    }

    lateinit var authenticationType: AuthenticationType

    companion object {
        private const val SHELF_BOOK_COUNT = "shelf_book_count"
        private const val PROFILE_ID = "profile_id"
        private const val SHELF_ID = "shelfId"
        private const val EXCLUSIVE_SHELF = "exclusive_shelf"
        private const val IS_FIRST_PERSON = "is_first_person"

        /**
         * The bundle keys must match the reads above. The "shelfName" key is a literal shared with
         * the property and onShelfUpdated rather than a constant.
         */
        fun newInstance(
            profileId: String,
            shelfName: ShelfModel.ShelfName,
            shelfId: String,
            isExlusive: Boolean,
            bookCount: Int,
            isFirstPerson: Boolean
        ): BooksOnShelfSectionListFragment {
            val fragment = BooksOnShelfSectionListFragment()
            val arguments = Bundle()
            arguments.putSerializable("shelfName", shelfName)
            arguments.putString(SHELF_ID, shelfId)
            arguments.putInt(SHELF_BOOK_COUNT, bookCount)
            arguments.putBoolean(IS_FIRST_PERSON, isFirstPerson)
            arguments.putString(PROFILE_ID, profileId)
            arguments.putBoolean(EXCLUSIVE_SHELF, isExlusive)
            fragment.arguments = arguments
            return fragment
        }
    }
}
