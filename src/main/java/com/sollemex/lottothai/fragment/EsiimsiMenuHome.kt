package com.sollemex.lottothai.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.customview.MyLinearLayout
import com.sollemex.lottothai.databinding.EsiimsiMenuHomeBinding
import com.sollemex.lottothai.models.EsiimsiModels
import com.sollemex.lottothai.models.TempleAllModels
import kotlin.math.abs
import kotlin.math.min
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The temple picker of the fortune-stick game: a horizontal pager with one EsiimsiMenuHomeFragment
 * page per temple. The page in the middle is drawn at full size and its neighbours smaller, and
 * the sizes blend while the pager is swiped. Tapping a page opens EsiimsiFragment for that temple.
 */
class EsiimsiMenuHome : Fragment() {

    /**
     * Scale of the page in the middle. MyLinearLayout also starts at this scale.
     */
    val BIG_SCALE = 1.0f
    private val SMALL_SCALE = 0.7f
    /**
     * The range a page's scale moves through while it slides between the middle and the side.
     */
    private val DIFF_SCALE = BIG_SCALE - SMALL_SCALE

    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding by lazy { EsiimsiMenuHomeBinding.inflate(layoutInflater) }

    private val TAG = javaClass.simpleName
    private val arrayList = ArrayList<EsiimsiModels>()
    private lateinit var chkInternet: ChkInternet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chkInternet = ChkInternet(requireContext())

        // Both go back to Home. EsiimsiFragment and EsiimsiResult come back here by navigating
        // forward, so a plain pop would return to them instead.
        binding.btnBack.setOnClickListener { goHome() }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goHome()
                }
            }
        )

        // The pager has no adapter until the temple list arrives.
        if (chkInternet.isOnline()) {
            loadTemples()
        } else {
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
        }
    }

    private fun goHome() {
        val navController = findNavController()
        if (!navController.popBackStack(R.id.HomeFragment, false)) {
            navController.navigate(R.id.action_EsiimsiMenuHome_to_HomeFragment)
        }
    }

    private fun loadTemples() {
        // Same port as the stick numbers loaded by EsiimsiFragment.
        val api = ApiClient().getBaseLink(":9943").create(Api::class.java)
        api.getLottoTemple().enqueue(object : Callback<TempleAllModels> {
            override fun onResponse(call: Call<TempleAllModels>, response: Response<TempleAllModels>) {
                // The answer may come after the user has left this screen.
                if (!isAdded || view == null) return
                val model = response.body()
                if (model == null) {
                    Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
                    return
                }
                // Anything but "True" shows nothing and no message.
                if (model.status.trim() != "True") return

                arrayList.clear()
                for (i in model.datarow.indices) {
                    val row = model.datarow[i]
                    // The temple's stick count goes in the img slot and the row index in number.
                    arrayList.add(
                        EsiimsiModels(
                            row.temple_id.toString(),
                            row.name,
                            row.description,
                            row.count_ciamcee.toString(),
                            i.toString()
                        )
                    )
                }
                if (arrayList.isNotEmpty()) {
                    setPager()
                }
            }

            override fun onFailure(call: Call<TempleAllModels>, t: Throwable) {
                Const.log(TAG, "API onFailure : $t")
                if (isAdded) {
                    Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setPager() {
        val pager = binding.myviewpager
        // The binding outlives the view, so a pager coming back from the back stack must not try
        // to hand its old pages to the new adapter; onDestroyView has already dropped them.
        pager.isSaveEnabled = false
        pager.adapter = MyPagerAdapter()
        // Keeps the pages on both sides built, so they show beside the middle one.
        pager.offscreenPageLimit = 1

        val pageOverlap = getPageOverlap()
        pager.setPageTransformer { page, position ->
            // position is 0 for the middle page and -1 or 1 for its neighbours. Pulling the
            // neighbours inwards lets their edges show beside the middle page.
            page.translationX = -pageOverlap * position
            val scale = BIG_SCALE - DIFF_SCALE * min(abs(position), 1f)
            page.findViewById<MyLinearLayout>(R.id.root)?.setScaleBoth(scale)
        }
    }

    /**
     * How far, in pixels, neighbouring pages are pulled over the middle one. Wider screens overlap
     * more, so a 720 px wide screen gets 300.
     */
    private fun getPageOverlap(): Float {
        val width = resources.displayMetrics.widthPixels
        return when {
            width <= 480 -> 250f
            width <= 720 -> 300f
            width <= 1080 -> 400f
            else -> 450f
        }
    }

    /**
     * One page per temple. The pages are child fragments tied to this fragment's view, so they go
     * when the view does.
     */
    inner class MyPagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int = arrayList.size

        override fun createFragment(position: Int): Fragment {
            // The page under the middle starts at full size, the others small.
            val scale = if (position == binding.myviewpager.currentItem) BIG_SCALE else SMALL_SCALE
            return EsiimsiMenuHomeFragment(position, scale, arrayList)
        }
    }

    override fun onResume() {
        super.onResume()
        Consts.bannerShow?.getShowBannerSmall(0)
    }

    override fun onDestroyView() {
        // The adapter belongs to the view that is going away. Detaching it removes its pages, and
        // the list is loaded and a new adapter set when the view is made again.
        binding.myviewpager.adapter = null
        super.onDestroyView()
    }
}
