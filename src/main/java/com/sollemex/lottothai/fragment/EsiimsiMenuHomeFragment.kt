/*
 * Shows one stick picture picked by position and scaled by the given factor, and a tap on it opens
 * the next screen with the id, name and des of the list entry at that same position. The
 * constructor values are copied in init, onCreateView loads and scales the image, and
 * onViewCreated adds the tap listener that fills the bundle and navigates.
 */
package com.sollemex.lottothai.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sollemex.lottothai.R
import com.sollemex.lottothai.databinding.ItemEsiimsiMenuHomeBinding
import com.sollemex.lottothai.models.EsiimsiModels

class EsiimsiMenuHomeFragment(
    val position: Int = 0,
    val scale: Float = 1f,
    private val array: ArrayList<EsiimsiModels> = ArrayList()
) : Fragment() {

    private val binding by lazy { ItemEsiimsiMenuHomeBinding.inflate(layoutInflater) }
    var arrayList = kotlin.collections.ArrayList<EsiimsiModels>()
    private lateinit var bundle: Bundle
    var d: Drawable? = null
    private var mFragment = Fragment()
    var pos = 0
    var number: Int = 0

    init {
        arrayList = array
        bundle = Bundle()
        // The bundle was only just created and is empty, so getInt returns the default and pos
        // equals position.
        pos = bundle.getInt("pos", position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Asset names start at 1, so pos 0 loads img_stick/stick_1.png; use closes the asset
        // stream once decoding is done.
        d = requireContext().assets.open("img_stick/stick_" + (pos + 1) + ".png").use {
            Drawable.createFromStream(it, null)
        }

        binding.imageView.setImageDrawable(d)
        // The bundle has no "scale" entry, so this local is the constructor's scale.
        val scale = bundle.getFloat("scale", scale)
        binding.root.setScaleBoth(scale)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener {
            // arrayList must hold an entry at pos, or this tap throws IndexOutOfBoundsException.
            bundle.putString("temple_position", arrayList[pos].id)
            bundle.putString("temple_name", arrayList[pos].name)
            bundle.putString("temple_description", arrayList[pos].des)
            mFragment.arguments = bundle
            findNavController().navigate(R.id.action_EsiimsiMenuHome_to_EsiimsiFragment, bundle)
        }
    }
}
