/*
 * Shows a full-screen, transparent dialog whose ViewPager2 holds up to five sub pages, ordered by
 * the banner position passed in and filtered by SvConst.appIdMain. onCreateView hands back the
 * root of a lazily built binding. onViewCreated then sizes the window, builds the page list,
 * attaches the adapter and registers a back handler on the activity. Each sub page gets a listener
 * that closes the dialog when its tab is selected. A back press and every pause set
 * SvConst.clickAble back to true, and onPause removes the handler that onViewCreated registered,
 * so onViewCreated must have run before the first pause.
 */
package app.showall

import adapter.SubPageAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import databinding.PageShowAllSubBinding
import subpage.SubFragmentFive
import subpage.SubFragmentFour
import subpage.SubFragmentOne
import subpage.SubFragmentThree
import subpage.SubFragmentTwo

/**
 * bannerPosition picks the page order, and only 1, 2, 4, 5 and 6 produce pages, so the default 0
 * leaves the pager empty. userInputEnabled is copied to the pager's isUserInputEnabled, so by
 * default the user cannot swipe between pages.
 */
class SubShowAllDialog(private val bannerPosition : Int = 0, private val userInputEnabled : Boolean = false) : DialogFragment() {
    // Inflate the page layout and bind its pager
    private val binding by lazy {
        // Inflating with a null parent means the root gets no layout params from a container. The
        // lazy delegate runs on first use and the same binding is reused afterwards.
        val view = layoutInflater.inflate(R.layout.page_show_all_sub, null, false)
        val pagerId = R.id.vp_showsub
        // A layout without a vp_showsub child throws on first binding access, with the resource
        // name in the message, instead of yielding a binding with no pager.
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, pagerId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(pagerId))
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        PageShowAllSubBinding(view as ConstraintLayout, pager)
    }
    private var pagerAdapter : SubPageAdapter? = null
    /**
     * Pages in display order; the pager shows index 0 first.
     */
    private val fragments : ArrayList<Fragment> = ArrayList()

    /**
     * Set at the end of onViewCreated and dereferenced with !! in onPause, so it must be assigned
     * before the first pause.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container passed in are not used; the root comes from the lazy binding,
        // which this first access builds.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()

        // SvShowSubAll Dialog
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Together with the MATCH_PARENT layout above, the transparent background lets the pager's
        // layout fill the whole screen with no dialog frame drawn around it.
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        // The !! assertions require this fragment to be shown as a dialog, because dialog is null
        // when it is embedded as a plain fragment.
        dialog!!.show()

        // The page order follows the banner position; the main app id decides which page is left out.
        // Other banner positions add no pages.
        fragments.clear()
        // All five pages are created even though most branches use only four. Each page's listener
        // closes this dialog when that page reports a tab selection, so a tab picked on any page
        // ends the whole view.
        val subFragmentOne = SubFragmentOne()
        subFragmentOne.listener = object : FirstTabListener {
            override fun onTabSelected() {
                dismiss()
            }
        }
        val subFragmentTwo = SubFragmentTwo()
        subFragmentTwo.listener = object : SecondTabListener {
            override fun onTabSelected() {
                dismiss()
            }
        }
        val subFragmentThree = SubFragmentThree()
        subFragmentThree.listener = object : ThirdTabListener {
            override fun onTabSelected() {
                dismiss()
            }
        }
        val subFragmentFour = SubFragmentFour()
        subFragmentFour.listener = object : FourthTabListener {
            override fun onTabSelected() {
                dismiss()
            }
        }
        val subFragmentFive = SubFragmentFive()
        subFragmentFive.listener = object : FifthTabListener {
            override fun onTabSelected() {
                dismiss()
            }
        }

        // The appIdMain checks run in the order 5, 6, 2, 4, 1, and the first matching digit wins.
        // The page left out is One for 5, Two for 6, Three for 2, Four for 4 and Five for 1, and
        // an id with none of these digits keeps all five. Example: position 2 with appIdMain "12"
        // matches "2" before "1", giving Four, Five, One, Two.
        when (bannerPosition) {
            // Each position has a lead page shown first: Five for 1, Three for 2, Four for 4, One
            // for 5 and Two for 6. When the matched digit removes that page, another page leads,
            // as with "1" here, where Three comes first.
            1 -> {
                if (SvConst.appIdMain.contains("5")) {
                    // Adding at indices 0, 1, 2, 3 in turn is the same as appending, so insertion
                    // order is display order.
                    fragments.add(0, subFragmentFive)
                    fragments.add(1, subFragmentTwo)
                    fragments.add(2, subFragmentThree)
                    fragments.add(3, subFragmentFour)
                } else if (SvConst.appIdMain.contains("6")) {
                    fragments.add(0, subFragmentFive)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentThree)
                    fragments.add(3, subFragmentFour)
                } else if (SvConst.appIdMain.contains("2")) {
                    fragments.add(0, subFragmentFive)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentFour)
                } else if (SvConst.appIdMain.contains("4")) {
                    fragments.add(0, subFragmentFive)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentThree)
                } else if (SvConst.appIdMain.contains("1")) {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentFour)
                }
                else {
                    fragments.add(0, subFragmentFive)
                    fragments.add(1, subFragmentThree)
                    fragments.add(2, subFragmentOne)
                    fragments.add(3, subFragmentTwo)
                    fragments.add(4, subFragmentFour)
                }
            }
            // Three leads except for a "2" match, which removes Three and leads with Four.
            2 -> {
                if (SvConst.appIdMain.contains("5")) {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentTwo)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("6")) {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("2")) {
                    fragments.add(0, subFragmentFour)
                    fragments.add(1, subFragmentFive)
                    fragments.add(2, subFragmentOne)
                    fragments.add(3, subFragmentTwo)
                } else if (SvConst.appIdMain.contains("4")) {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentFive)
                    fragments.add(2, subFragmentOne)
                    fragments.add(3, subFragmentTwo)
                } else if (SvConst.appIdMain.contains("1")) {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentFour)
                }
                else {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentFour)
                    fragments.add(4, subFragmentFive)
                }
            }
            // Four leads except for a "4" match, which removes Four and leads with Five.
            4 -> {
                if (SvConst.appIdMain.contains("5")) {
                    fragments.add(0, subFragmentFour)
                    fragments.add(1, subFragmentFive)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentThree)
                } else if (SvConst.appIdMain.contains("6")) {
                    fragments.add(0, subFragmentFour)
                    fragments.add(1, subFragmentFive)
                    fragments.add(2, subFragmentOne)
                    fragments.add(3, subFragmentThree)
                } else if (SvConst.appIdMain.contains("2")) {
                    fragments.add(0, subFragmentFour)
                    fragments.add(1, subFragmentFive)
                    fragments.add(2, subFragmentOne)
                    fragments.add(3, subFragmentTwo)
                } else if (SvConst.appIdMain.contains("4")) {
                    fragments.add(0, subFragmentFive)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentThree)
                } else if (SvConst.appIdMain.contains("1")) {
                    fragments.add(0, subFragmentFour)
                    fragments.add(1, subFragmentOne)
                    fragments.add(2, subFragmentTwo)
                    fragments.add(3, subFragmentThree)
                }
                else {
                    fragments.add(0, subFragmentFour)
                    fragments.add(1, subFragmentFive)
                    fragments.add(2, subFragmentThree)
                    fragments.add(3, subFragmentOne)
                    fragments.add(4, subFragmentTwo)
                }
            }
            // One leads except for a "5" match, which removes One and leads with Two.
            5 -> {
                if (SvConst.appIdMain.contains("5")) {
                    fragments.add(0, subFragmentTwo)
                    fragments.add(1, subFragmentThree)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("6")) {
                    fragments.add(0, subFragmentOne)
                    fragments.add(1, subFragmentThree)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("2")) {
                    fragments.add(0, subFragmentOne)
                    fragments.add(1, subFragmentTwo)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("4")) {
                    fragments.add(0, subFragmentOne)
                    fragments.add(1, subFragmentTwo)
                    fragments.add(2, subFragmentThree)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("1")) {
                    fragments.add(0, subFragmentOne)
                    fragments.add(1, subFragmentTwo)
                    fragments.add(2, subFragmentThree)
                    fragments.add(3, subFragmentFour)
                }
                else {
                    fragments.add(0, subFragmentOne)
                    fragments.add(1, subFragmentTwo)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                    fragments.add(4, subFragmentThree)
                }
            }
            // Two leads except for a "6" match, which removes Two and leads with Three.
            6 -> {
                if (SvConst.appIdMain.contains("5")) {
                    fragments.add(0, subFragmentTwo)
                    fragments.add(1, subFragmentThree)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentFive)
                } else if (SvConst.appIdMain.contains("6")) {
                    fragments.add(0, subFragmentThree)
                    fragments.add(1, subFragmentFour)
                    fragments.add(2, subFragmentFive)
                    fragments.add(3, subFragmentOne)
                } else if (SvConst.appIdMain.contains("2")) {
                    fragments.add(0, subFragmentTwo)
                    fragments.add(1, subFragmentFour)
                    fragments.add(2, subFragmentFive)
                    fragments.add(3, subFragmentOne)
                } else if (SvConst.appIdMain.contains("4")) {
                    fragments.add(0, subFragmentTwo)
                    fragments.add(1, subFragmentThree)
                    fragments.add(2, subFragmentFive)
                    fragments.add(3, subFragmentOne)
                } else if (SvConst.appIdMain.contains("1")) {
                    fragments.add(0, subFragmentTwo)
                    fragments.add(1, subFragmentThree)
                    fragments.add(2, subFragmentFour)
                    fragments.add(3, subFragmentOne)
                }
                else {
                    fragments.add(0, subFragmentTwo)
                    fragments.add(1, subFragmentFour)
                    fragments.add(2, subFragmentFive)
                    fragments.add(3, subFragmentThree)
                    fragments.add(4, subFragmentOne)
                }
            }
        }
        // Logged at error level on every build, including for positions that add no pages.
        Log.e("SvShowSubAll", "bannerPosition : " + bannerPosition)

        // Show All Configuration
        pagerAdapter = SubPageAdapter(fragments, requireActivity())
        // The list is complete before the adapter is attached, so the pager's first layout already
        // sees the final page order.
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(PageChangeCallback())
        binding.pager.isUserInputEnabled = userInputEnabled
        // Item 0 is the lead page chosen above; with an empty list there is no page to show.
        binding.pager.setCurrentItem(0, true)

        // Handle back press to close dialog
        backCallback = object : OnBackPressedCallback(true) {
            // Enabled from creation, so while registered this callback takes the back press
            // instead of the activity's default handling.
            override fun handleOnBackPressed() {
                SvConst.clickAble = true // Make the click available
                // This dismisses the Dialog object directly, while the tab listeners call the
                // fragment's own dismiss().
                dialog!!.dismiss()
            }
        }
        // With the activity as lifecycle owner, the dispatcher also drops the callback when the
        // activity is destroyed; onPause removes it before that.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
    }

    override fun onPause() {
        super.onPause()
        // Reset on every pause, so the flag is also restored when the dialog closes through a tab
        // listener, which does not set it itself.
        SvConst.clickAble = true

        // Registration happens only in onViewCreated, so after this the back press goes to the
        // activity's other handlers until the view is created again.
        backCallback!!.remove()
    }
}
