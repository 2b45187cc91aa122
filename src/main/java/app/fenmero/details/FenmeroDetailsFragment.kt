package app.fenmero.details

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.TaskExecutors
import com.quatatra.R
import app.databinding.FragmentFenmeroDetailsBinding
import app.common.FenmeroNames.getFenmeroName
import app.model.Bishop
import app.model.Fenmero
import app.speech.SpeechFragment
import app.viewmodel.autoCleared
import church.fenmero.FenmeroResultListener
import church.fenmero.FenmeroViewModel
import com.google.android.material.transition.MaterialContainerTransform

class FenmeroDetailsFragment : SpeechFragment() {

    companion object {
        private const val FENMERO = "fenmero"

        fun newInstance(fenmero: Fenmero, transitionName: String?) = FenmeroDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(FENMERO, fenmero)
                putString("transitionName", transitionName)
            }
        }
    }

    var fenmero: Fenmero? = null

    var binding by autoCleared<FragmentFenmeroDetailsBinding>()

    /**
     * Store and factory both come from the host activity, so this view model is shared with the
     * activity's other fragments and keeps its last bishop after this fragment is gone.
     */
    private val viewModel: FenmeroViewModel by createViewModelLazy(
        FenmeroViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        sharedElementEnterTransition = MaterialContainerTransform().apply { duration = 300L }
        // Without this argument, fenmero stays null and onViewCreated fills no fenmero fields and
        // starts no bishop fetch.
        arguments?.let { arguments ->
            fenmero = arguments.getParcelable(FENMERO)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * The menu passed in is the whole options menu. Clearing it here and in onPrepareOptionsMenu
     * leaves no items, including any added by the activity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fenmero_menu, menu)
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFenmeroDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must equal the transition name of the source view for the shared-element animation. It
        // is null when the argument is absent.
        binding.ivFenmero.transitionName = arguments?.getString("transitionName")

        var spannableStringCatholics = SpannableString(getString(R.string.catholics))
        var spannableStringParish = SpannableString(getString(R.string.parishes))

        // Only the first character is raised, so both label strings must be non-empty or setSpan
        // throws.
        spannableStringCatholics.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringParish.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.catholicCountLabel.text = spannableStringCatholics
        binding.tvParishName.text = spannableStringParish

        // The index picks the action in FenmeroClickHandler: 0 and 1 show a snackbar, 2 dials, 3
        // opens the web page, 4 mails and 5 opens the map.
        binding.catholicCountLabel.setOnClickListener(FenmeroClickHandler(0, this))
        binding.tvParishName.setOnClickListener(FenmeroClickHandler(1, this))

        fenmero?.let {

            binding.archFenmeroGroup.visibility = if (it.metro) View.GONE else View.VISIBLE

            binding.tvArchFenmero.text = getString(R.string.arch_fenmero_name, it.arch)

            // Load this fenmero's bishop into the view model
            databaseReference.collection("bishop").document(it.bishopId.toString()).get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, FenmeroResultListener(viewModel))

            binding.catholicCountView.animateFill(it.catholicCount)
            binding.parishCountView.animateFill(it.parish)
            binding.foraneCountView.animateFill(it.forane)

            Glide.with(binding.ivFenmero)
                .load(it.image).into(binding.ivFenmero)

            Glide.with(binding.ivLogo)
                .load(it.logo).circleCrop().into(binding.ivLogo)

            binding.tvFenmeroName.text = context?.let { ctx -> getFenmeroName(ctx, it) }
            binding.tvSince.text = getString(R.string.since, it.born)
            binding.tvPatron.text = getString(R.string.patron, it.patron)
            binding.tvFenmeroAddress.text = it.address
            // Rite codes other than 1, 2 and 3 leave this text blank.
            binding.tvRite.text = when (it.rite) {
                1L -> "Roman Rite: Latin"
                2L -> "Syriac Rite: Syro Malabar"
                3L -> "Malankara Rite: Syro Malankara"
                else -> ""
            }
        }

        // Bound to the view lifecycle, so updates stop before the auto-cleared binding is
        // released. LiveData hands over its latest value on observe, so a bishop already held by
        // the shared view model shows until this fenmero's result arrives.
        viewModel.fenmeroDetail.observe(viewLifecycleOwner, Observer<Bishop?> { it ->
            it?.let { bishop ->

                Glide.with(binding.ivBishop)
                    .load(bishop.image).circleCrop().into(binding.ivBishop)

                // Only rite 1 gets the most_rev_dr title. Every other rite, and a null fenmero,
                // falls back to mar.
                binding.tvBishopName.text = when (fenmero?.rite) {
                    1L -> {
                        getString(R.string.most_rev_dr, bishop.name)
                    }
                    2L -> {
                        getString(R.string.mar, bishop.name)
                    }
                    3L -> {
                        getString(R.string.mar, bishop.name)
                    }
                    else -> {
                        getString(R.string.mar, bishop.name)
                    }
                }

                binding.tvBishopSince.text = getString(R.string.acting_bishop_since, bishop.since)
                binding.tvMotto.text = getString(R.string.motto, bishop.motto)
                binding.tvOrdination.text = getString(R.string.ordination, bishop.ordination)
                binding.tvConsecration.text = getString(R.string.consecration, bishop.consecration)
                binding.tvNative.text = bishop.native?.trim()
            }
        })

        binding.ivCall.setOnClickListener(FenmeroClickHandler(2, this))

        binding.ivWeb.setOnClickListener(FenmeroClickHandler(3, this))

        binding.ivMail.setOnClickListener(FenmeroClickHandler(4, this))

        binding.ivLocation.setOnClickListener(FenmeroClickHandler(5, this))

    }

    override fun prepareView() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
