/*
 * Lets the user send a vote of up to three numbers (edit2up, edit2down, edit3up) for the current
 * draw period and shows which parts were already sent. ExecuteNew loads the period and its status
 * from the server. It restores the numbers saved in preferences for that period, locks their
 * fields and counts them in sendnumber. The send button's handler checks the fields against that
 * count before sendToLotto asks for confirmation and posts the vote. A successful post saves the
 * sent numbers as an &-joined string and reloads, so the loaded status and the saved string
 * together decide what stays editable.
 */
package com.sollemex.lottothai.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sollemex.Const
import com.sollemex.ConstVisionInstallSDK
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityVoteBinding
import com.sollemex.lottothai.dialog.TransparentProgressDialog
import com.sollemex.lottothai.models.SendVoteModels
import com.sollemex.lottothai.models.VoteModels
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoteFragment : Fragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every call to onCreateView
     * returns the same root view.
     */
    private val binding by lazy { ActivityVoteBinding.inflate(layoutInflater) }

    /**
     * Period loaded by ExecuteNew. sendToLotto sends it and saves it with the vote, and ExecuteNew
     * compares the saved copy with it to decide whether the saved numbers still apply.
     */
    private var period_date = ""

    private lateinit var appPreferents : AppPreferentsLotto

    /**
     * Number of fields, from 0 to 3, that ExecuteNew filled from the saved vote for the open
     * period. The send handler uses it to decide how many filled fields a new send needs.
     */
    private var sendnumber : Int = 0

    private var ChkStop : Boolean = false

    private val TAG = this.javaClass.simpleName

    private lateinit var chkInternet: ChkInternet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chkInternet = ChkInternet(requireContext())
        appPreferents = AppPreferentsLotto(requireContext())

        // The first load needs the network. Offline, the fields keep their layout defaults and
        // only a toast is shown.
        if(chkInternet.isOnline()) {
            ExecuteNew()
        }else{
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
        }

        setKeyBoard()
        onClick()
    }

    private fun onClick(){
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ibtnDovote.setOnClickListener {
            if(chkInternet.isOnline()) {
                // Opens the sub-vote screen, passing startAb="true" in the navigation arguments.
                val bundle = Bundle()
                val newFragobj = Fragment()
                bundle.putString("startAb", "true")
                newFragobj.setArguments(bundle)

                findNavController().navigate(R.id.action_VoteFragment_to_SubVoteFragment, bundle)
            }else{
                Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
            }
        }

        binding.ibtnSentvote.setOnClickListener {

            // All three fields are empty, so there is nothing to send.
            if (binding.edit3up.text.toString() == "" && binding.edit2up.text.toString() == "" && binding.edit2down.text.toString() == "") {
                Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
            } else {
                // Rejects partly typed numbers: edit3up must not hold 1 or 2 characters, and
                // edit2down and edit2up must not hold exactly 1. For example, edit2up="5" stops
                // here.
                if (binding.edit3up.text.toString().length == 1 || binding.edit3up.text.toString().length == 2 || binding.edit2down.text.toString().length == 1 || binding.edit2up.text.toString().length == 1) {
                    Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit), Toast.LENGTH_SHORT).show()
                } else {
                    // One field is already locked with its saved value, so a send that leaves
                    // exactly one field filled only repeats that value and is refused. For
                    // example, a saved 12 in edit2up plus a new 34 in edit2down is sent.
                    if (sendnumber == 1) {
                        if (binding.edit3up.text.toString() != "" && binding.edit2up.text.toString() == "" && binding.edit2down.text.toString() == "") {
                            Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
                        } else if (binding.edit2up.text.toString() != "" && binding.edit3up.text.toString() == "" && binding.edit2down.text.toString() == "") {
                            Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
                        } else if (binding.edit2down.text.toString() != "" && binding.edit2up.text.toString() == "" && binding.edit3up.text.toString() == "") {
                            Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
                        } else {
                            sendToLotto()
                        }
                    } else if (sendnumber >= 2) {
                        // With two or more fields locked, exactly two filled fields means nothing
                        // new was added, so the send is refused.
                        if (binding.edit3up.text.toString() != "" && binding.edit2up.text.toString() != "" && binding.edit2down.text.toString() == "") {
                            Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
                        } else if (binding.edit2up.text.toString() != "" && binding.edit2down.text.toString() != "" && binding.edit3up.text.toString() == "") {
                            Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
                        } else if (binding.edit2down.text.toString() != "" && binding.edit3up.text.toString() != "" && binding.edit2up.text.toString() == "") {
                            Toast.makeText(requireContext(), resources.getString(R.string.text_no_edit_), Toast.LENGTH_SHORT).show()
                        } else {
                            sendToLotto()
                        }
                    } else {
                        // Nothing is saved for this period, so any input that passed the checks
                        // above is sent.
                        sendToLotto()
                    }
                }
            }

            // Runs after every tap, whether or not the vote was sent.
            hideSoftKeyboard()

        }
        // setOnClickListener makes the view clickable, so this line must follow it. The button
        // then stays inert until ExecuteNew's reply finds the period open and at least one field
        // without a saved number.
        binding.ibtnSentvote.isClickable = false
    }

    // Hides the soft keyboard when the layout is touched
    private fun setKeyBoard() {
        binding.ml1.setOnTouchListener { v, event ->
            hideSoftKeyboard()
            // Returning false leaves the touch unconsumed, so the layout's normal touch handling
            // still runs.
            false
        }
    }

    /**
     * Reloads the vote state, then asks for confirmation. The period_date and field texts posted
     * are those current when OK is pressed.
     */
    fun sendToLotto() {
        ExecuteNew()
        if(chkInternet.isOnline()){

            val alert = AlertDialog.Builder(requireContext()).create()
            alert.setMessage(resources.getString(R.string.text_chk_vote))
            // setCancelable(false) below blocks dismissal by back or outside taps, so the user
            // must choose OK or Close.
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { dialogInterface, i ->
                if(chkInternet.isOnline()) {
                    // Posting uses the base link with port 443, while ExecuteNew loads through
                    // port 9943.
                    val api = ApiClient().getBaseLink(":443").create(Api::class.java)

                    // This is stored only when the server replies without an error. ExecuteNew
                    // parses it by splitting on "&". The leading "&" gives an empty first piece
                    // that matches no key. For example,
                    // "&period_date=P&top_second=12&bottom_second=34&top_third=567" restores 12,
                    // 34 and 567.
                    val sentVote =
                        "&period_date=" + period_date + "&top_second=" + binding.edit2up.getText() + "&bottom_second=" + binding.edit2down.getText() + "&top_third=" + binding.edit3up.getText()

                    // Sends the device UUID, the period and the texts of edit2up, edit2down and
                    // edit3up in that order, plus the platform string "Android".
                    api.setLottoSendVote(
                        ConstVisionInstallSDK.getUUID(requireContext()).toString(),
                        period_date,
                        binding.edit2up.text.toString(),
                        binding.edit2down.text.toString(),
                        binding.edit3up.text.toString(),
                        "Android"
                    ).enqueue(object : Callback<SendVoteModels> {
                        override fun onResponse(
                            call: Call<SendVoteModels>,
                            response: Response<SendVoteModels>
                        ) {
                            // An empty body ends handling with no toast, no save and no reload.
                            val model: SendVoteModels = response.body() ?: return
                            if (model.msg != null) {
                                Toast.makeText(
                                    requireContext(),
                                    model.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (model.errorMsg != null) {
                                Toast.makeText(
                                    requireContext(),
                                    model.errorMsg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Only a reply without errorMsg counts as accepted. Then the sent
                            // numbers are saved for this period, and the reload locks their
                            // fields.
                            if (model.errorMsg == null) {
                                appPreferents.numberVote = sentVote
                                ExecuteNew()
                            }
                        }

                        // A network or parsing failure only shows the exception text, and nothing
                        // is saved.
                        override fun onFailure(call: Call<SendVoteModels>, t: Throwable) {
                            Toast.makeText(
                                requireContext(),
                                t.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })

                }else{
                    Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
                }

                // Runs as soon as the request is queued and does not wait for its reply. The
                // reload in onResponse refreshes the state again after a successful send.
                ExecuteNew()
            }

            // Close does nothing beyond the dialog's own dismissal.
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, "Close"){ dialogInterface, which ->

            }
            alert.setCancelable(false)
            alert.show()
        }else{
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
        }
    }

    fun hideSoftKeyboard() {
        // currentFocus is null when no view has focus. In that case there is no window token to
        // pass and nothing is done.
        if (requireActivity().currentFocus != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Reloads the period and its status and rebuilds the field states. sendnumber is reset before
     * the request, so it counts only the fields restored by this load.
     */
    fun ExecuteNew(){
        val process = TransparentProgressDialog(requireContext(),R.drawable.loading)
        process.setTransparentProgressDialog(requireContext(),R.drawable.loading)
        // Dismissed in both onResponse and onFailure. Because it is cancelable, the user can also
        // close it early, which does not stop the request.
        process.setCancelable(true)
        process.show()
        sendnumber = 0
        var ac1 = ""
        var ac2 = ""
        var ac3 = ""

        val api = ApiClient().getBaseLink(":9943").create(Api::class.java)
        api.getLottoVote().enqueue(object : Callback<VoteModels> {
            override fun onResponse(call: Call<VoteModels>, response: Response<VoteModels>) {
                process.dismiss()
                // A null body returns after the dialog is dismissed and leaves the fields as they
                // were.
                val model : VoteModels = response.body() ?: return
                // Any other status leaves the fields and the date label unchanged.
                if(model.status == "True") {
                    var Onevote = 0

                    // toString turns a missing period into the text "null", hence the check below.
                    // In that case the first datarow entry's period is used, and Onevote selects
                    // the read-only path. This needs datarow to be non-empty.
                    period_date = model.periodCheckVote?.period_date.toString()
                    if (period_date == "" || period_date == "null") {
                        period_date = model.datarow.get(0).period_date
                        Onevote = 1
                    }

                    // The saved string is split on & and each piece is matched by the key it
                    // contains. A later piece with the same key overwrites an earlier one, and a
                    // missing key leaves its value empty. For example,
                    // "&period_date=P&top_second=12" gives APDate P and ac1 12, with ac2 and ac3
                    // empty.
                    var ALs = appPreferents.numberVote.split("&")
                    var APDate = ""
                    for (i in ALs.indices) {
                        if (ALs.get(i).contains("period_date")) {
                            APDate = ALs.get(i).replace("period_date=", "")
                        } else if (ALs.get(i).contains("top_second")) {
                            ac1 = ALs.get(i).replace("top_second=", "")
                        } else if (ALs.get(i).contains("bottom_second")) {
                            ac2 = ALs.get(i).replace("bottom_second=", "")
                        } else if (ALs.get(i).contains("top_third")) {
                            ac3 = ALs.get(i).replace("top_third=", "")
                        }
                    }

                    // Numbers saved for another period are discarded and the saved string is reset
                    // to empty values, so each period starts with nothing locked.
                    if(APDate != period_date) {

                        ac1 = ""
                        ac2 = ""
                        ac3 = ""

                        appPreferents.numberVote = "&period_date=&top_second=&bottom_second=&top_third="
                    }

                    // Read-only path: the fields and the send button are disabled, and the fields
                    // show any numbers saved for this same period.
                    if(Onevote != 0){

                        binding.edit3up.isEnabled = false
                        binding.edit2down.isEnabled = false
                        binding.edit2up.isEnabled = false
                        binding.ibtnSentvote.isClickable = false

                        binding.edit3up.setText(ac3)
                        binding.edit2down.setText(ac2)
                        binding.edit2up.setText(ac1)
                        binding.mTextVoteOffvote.visibility = View.VISIBLE

                    }else {
                        // Period open: each saved number is shown in a locked field and counted in
                        // sendnumber. Fields without a saved value keep their current enabled
                        // state.
                        if (model.periodCheckVote?.status == "True") {
                            ChkStop = false

                            if (ac1 != "") {
                                binding.edit2up.isEnabled = false
                                binding.edit2up.setText(ac1)
                                sendnumber = sendnumber + 1
                            }

                            if (ac2 != "") {
                                binding.edit2down.isEnabled = false
                                binding.edit2down.setText(ac2)
                                sendnumber = sendnumber + 1
                            }

                            if (ac3 != "") {
                                binding.edit3up.isEnabled = false
                                binding.edit3up.setText(ac3)
                                sendnumber = sendnumber + 1
                            }

                            // With all three numbers saved there is nothing left to send, so the
                            // button is disabled and grayed. Otherwise it is enabled with the gold
                            // background.
                            if (ac1 != "" && ac2 != "" && ac3 != "") {

                                binding.ibtnSentvote.isClickable = false
                                binding.ibtnSentvote.setBackgroundResource(R.color.gray_text)

                            } else {
                                binding.ibtnSentvote.isClickable = true
                                binding.ibtnSentvote.setBackgroundResource(R.drawable.btn_bg_gold)
                            }

                            binding.mTextVoteOffvote.visibility = View.GONE

                        } else {

                            // Period closed: all input is disabled and the off-vote message is
                            // shown.
                            ChkStop = true

                            binding.edit2up.isEnabled = false
                            binding.edit2down.isEnabled = false
                            binding.edit3up.isEnabled = false
                            binding.ibtnSentvote.isClickable = false

                            binding.mTextVoteOffvote.visibility = View.VISIBLE
                        }
                    }

                    try {
                        // Formats the period as the day, the Thai month name and the Buddhist-era
                        // year. Date.year counts from 1900, so 2024-05-16 gives 124 + 543 + 1900 =
                        // 2567. The year is written into the pattern as digits, which
                        // SimpleDateFormat copies literally. A parse failure leaves the date label
                        // unchanged.
                        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                        val DV1 = sdf1.parse(period_date)
                        val currentTime = DV1.year
                        val currentDate =
                            SimpleDateFormat("dd MMMM ${currentTime + 543 + 1900}", Locale("th", "THA"))
                                .format(DV1)

                        binding.mTvVoteDate.text =
                            resources.getString(R.string.text_date_off) + " " + currentDate

                    }catch (e:Exception){

                    }


                    // The dialog was already dismissed at the start of onResponse, so this second
                    // call changes nothing visible.
                    process.dismiss()
                }
        }

        // Failures are only logged. The dialog closes and the fields keep their current state.
        override fun onFailure(call: Call<VoteModels>, t: Throwable) {
            process.dismiss()
            Const.log(TAG, "Load API onFailure : $t")
        }

    })


    }

    override fun onResume() {
        // Asks the shared banner holder, when it is set, to show its small banner each time the
        // fragment resumes.
        Consts.bannerShow?.getShowBannerSmall(0)
        super.onResume()
    }
}
