/*
 * Shows a screen for buying point packs, built in Compose inside a fragment. The screen has a
 * points header, a shortfall notice, a product list, a contact card and a footer image. onAttach
 * fills the injected fields from the application component, onCreateView inflates and stores the
 * binding, and onViewCreated hands PurchaseScreen to its ComposeView, so those lifecycle calls
 * must run in that order. PurchaseScreen reads the view model's viewState and passes slices of it
 * down to the smaller composables. A tapped product goes back to the view model's purchase call,
 * and the purchaseResult and uiEvents flows flip local flags that show the complete or failed
 * dialog.
 */
package com.belvalia.belvalia.ui.purchase

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core2.createIntercomOverlay
import app.core2.getColoredText
import app.core2.htmlToSpanned
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import intercom.IntercomWrapper
import intercom.handleUrl
import theme.bodyStyle
import theme.noteStyle
import theme.titleStyle
import app.navigation3.UrlOpener
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The fields below are filled during attach, before any view or composable of this fragment uses
 * them.
 */
@AndroidEntryPoint
class PurchaseFragment : Fragment(R.layout.compose_view) {
    /**
     * Annotated for injection, but onAttach assigns this and the next two fields itself, so they
     * are set before any composable reads them.
     */
    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    @Inject
    lateinit var webViewController: UrlOpener

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * viewModels() ties the instance to this fragment's store while building it with the
     * overridden factory below, so it must not be read before the fragment is attached, because
     * requireActivity throws then.
     */
    private val viewModel: PurchaseViewModel by viewModels()

    // View models come from the activity's Hilt factory (MainComponent/SwitchingProvider).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Each provider's value is cast to the field's type, and a provider that yields another type
     * makes the cast throw during attach.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The singletons come from the app component (no Hilt code generation in this build).
        val component = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        intercomWrapper = component.apiService.get() as IntercomWrapper
        webViewController = component.appConfig.get() as UrlOpener
        analyticsTracker = component.analyticsManager.get() as AnalyticsTracker
    }
    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle always runs
     * afterwards.
     */
    private lateinit var binding: ComposeViewBinding

    @Composable
    fun PurchaseScreen() {
        val viewState by viewModel.viewState.collectAsState()
        val scrollState = rememberScrollState()
        // Turns the scroll offset into a 0–1 fraction, for example 50 of a 1000 px range gives
        // 0.05. An unscrollable page (maxValue 0) is treated as 0 to avoid dividing by zero.
        val scrollFraction = if (scrollState.maxValue > 0) scrollState.value.toFloat() / scrollState.maxValue else 0f
        // Below 10% scroll the title stays white over the header image, and past it the title
        // switches to the primary text colour, with the change animated on the next line. At 0.05
        // the title is white, and at 0.12 it uses text_primary.
        val titleColor = if (scrollFraction < 0.1) Color.White else colorResource(R.color.text_primary)
        val animatedTitleColor by animateColorAsState(targetValue = titleColor, label = "")
        // The top bar background fades in while the page is scrolled
        val topBarColor = colorResource(R.color.page_background).copy(alpha = if (scrollFraction >= 0.15) 1.0f else scrollFraction)
        // These flags live only in composition memory, so a configuration change that rebuilds the
        // content resets them and drops an open dialog.
        var showCompleteDialog by remember { mutableStateOf(false) }
        var showFailedDialog by remember { mutableStateOf(false) }

        // Nothing but the loading overlay is drawn until products arrive, so an empty product list
        // keeps the screen in its loading look.
        if (viewState.products.isNotEmpty()) {
            Box(modifier = Modifier.background(colorResource(R.color.page_background))) {
                if (showCompleteDialog) {
                    PurchaseCompleteDialog(
                        dismissRequest = { showCompleteDialog = false },
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                if (showFailedDialog) {
                    PurchaseFailedDialog(
                        dismissRequest = { showFailedDialog = false },
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                Column(modifier = Modifier.verticalScroll(scrollState).fillMaxSize()) {
                    PointsHeader(viewState = viewState)

                    // The notice is skipped when the required amount equals BigDecimal.ZERO,
                    // compared with equals rather than compareTo.
                    if (viewState.requiredPoints != BigDecimal.ZERO) {
                        // A negative difference means the user lacks points. With points 120 and
                        // required 200 the difference is -80, and "80" is formatted into the
                        // points-amount string and then into the needed message.
                        val shortfall = viewState.points - viewState.requiredPoints
                        if (shortfall < BigDecimal.ZERO) {
                            val message = stringResource(
                                R.string.purchase_points_needed,
                                stringResource(R.string.purchase_points_amount, shortfall.abs().toString())
                            )
                            val styledMessage = buildAnnotatedString {
                                append(message)
                                // Colours the characters from index 6 up to five before the end,
                                // so a 30-character message gets indices 6 to 24 styled. The
                                // offsets assume the translated message keeps that shape, and a
                                // message shorter than 11 characters gives an invalid range.
                                addStyle(SpanStyle(color = colorResource(R.color.review_rating_bar)), 6, message.length - 5)
                            }
                            Text(
                                text = styledMessage,
                                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.noteStyle()
                            )
                        }
                    }

                    // The activity is passed because the view model's purchase call needs it to
                    // start the purchase for the tapped product id.
                    ProductList(
                        products = viewState.products,
                        onProductClick = { productId -> viewModel.purchase(requireActivity(), productId) }
                    )
                    IntercomContactCard(intercomWrapper = intercomWrapper, webViewController = webViewController)
                    Image(
                        painter = painterResource(R.drawable.purchase_footer),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }

                // Drawn after the scrolling Column inside the Box, so it floats over the header.
                // Its background alpha and content colour follow the scroll fraction computed
                // above.
                TopAppBar(
                    title = { Text(stringResource(R.string.purchase_title)) },
                    navigationIcon = {
                        IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = topBarColor,
                    elevation = 0.dp,
                    contentColor = animatedTitleColor
                )
            }
        }

        // Emitted after the main content, so it draws on top of it whenever a request is running
        // or no products have loaded yet.
        if (viewState.isLoading || viewState.products.isEmpty()) {
            LoadingOverlay()
        }

        // Keyed on Unit, so it starts once per composition and keeps collecting until the content
        // leaves the composition. Each emitted result raises one of the two dialog flags.
        LaunchedEffect(Unit) {
            viewModel.purchaseResult.collect { succeeded ->
                if (succeeded) {
                    showCompleteDialog = true
                } else {
                    showFailedDialog = true
                }
            }
        }
        // A purchase refused by Play or by the server's check (uiEvents) raises the failed dialog too.
        LaunchedEffect(viewModel) {
            // Keyed on the view model, so the collector restarts only if a different view model
            // instance is supplied. Every event, whatever its content, shows the same failed
            // dialog.
            viewModel.uiEvents.collect { showFailedDialog = true }
        }
    }

    @Composable
    fun PointsHeader(viewState: PurchaseViewState, modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            // The box is 26 dp taller than the 240 dp header image, so the coin images aligned to
            // its bottom corners hang below the image edge.
            Box(modifier = Modifier.height(266.dp)) {
                Image(
                    painter = painterResource(R.drawable.purchase_header),
                    contentDescription = null,
                    modifier = Modifier.height(240.dp),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.purchase_my_points),
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colorResource(R.color.points_badge))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.titleStyle()
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The points are shown with BigDecimal.toString, so the value's scale
                        // appears as stored. For example, 120.00 prints with its decimals.
                        Text(
                            text = viewState.points.toString(),
                            color = Color.White,
                            fontSize = 50.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 75.sp
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = "MP",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 75.sp
                        )
                    }
                }
                // Padding is applied after size, so it eats into the 96 dp box and shrinks the
                // drawn coin instead of moving it.
                Image(
                    painter = painterResource(R.drawable.purchase_coin_left),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp).align(Alignment.BottomStart).padding(start = 24.dp)
                )
                Image(
                    painter = painterResource(R.drawable.purchase_coin_right),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp).align(Alignment.BottomEnd).padding(end = 8.dp)
                )
            }
        }
    }

    @Composable
    fun ProductList(
        products: List<PurchasePlanResponse>,
        modifier: Modifier = Modifier,
        onProductClick: (String) -> Unit
    ) {
        Column(
            modifier = modifier.padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each product gets its own Row with one item, which puts one product per line with 8
            // dp between lines.
            products.forEachIndexed { index, product ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (index < products.size) {
                        // The non-null assertions throw if the response lacks a product id or a
                        // points amount, which takes the screen down rather than skipping that
                        // product.
                        ProductItem(
                            productId = product.productId!!,
                            moneyPoints = product.moneyPoints!!.toString(),
                            price = product.price.toString(),
                            onClick = { productId -> onProductClick(productId) }
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(1.0f))
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ProductItem(
        productId: String,
        moneyPoints: String,
        price: String,
        modifier: Modifier = Modifier,
        onClick: (String) -> Unit
    ) {
        // The Material Card overload with onClick needs the experimental opt-in above, and the
        // click reports only this card's product id upward.
        Card(
            onClick = { onClick(productId) },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.Yellow,
            border = BorderStroke(1.dp, colorResource(R.color.card_border)),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The points figure arrives as text already converted by the caller, and the MP
                // suffix is added here to match the header.
                Text(text = "$moneyPoints MP")
                Text(text = price)
            }
        }
    }

    @Composable
    fun IntercomContactCard(
        intercomWrapper: IntercomWrapper,
        webViewController: UrlOpener,
        modifier: Modifier = Modifier
    ) {
        // Local to this composable and held with remember, so only code inside it can open the
        // contact dialog.
        var showContactDialog by remember { mutableStateOf(false) }

        Box(modifier = modifier) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.review_background))
            ) {
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        text = stringResource(R.string.purchase_contact_title),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleStyle()
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The HTML string resource is converted to styled text and recoloured first,
                    // so its links survive as annotations that the click handler can look up.
                    val contactText = htmlToSpanned(stringResource(R.string.purchase_contact_text)).getColoredText(colorResource(R.color.text_secondary))
                    ClickableText(
                        text = contactText,
                        style = MaterialTheme.typography.bodyStyle(),
                        // Help links open in Intercom, any other link in a custom tab.
                        onClick = contactText.createIntercomOverlay { url -> intercomWrapper.handleUrl(webViewController, url) }
                    )
                }
            }
            // Aligned to the outer box's top end, while the card sits 32 dp below the top, so the
            // icon overlaps the card's upper edge.
            Image(
                painter = painterResource(R.drawable.purchase_contact_icon),
                contentDescription = null,
                modifier = Modifier.size(76.dp).align(Alignment.TopEnd).padding(end = 16.dp)
            )
        }

        // Confirming closes the dialog before opening the messenger on the fragment's own wrapper,
        // not on the intercomWrapper parameter.
        if (showContactDialog) {
            AlertDialog(
                onDismissRequest = { showContactDialog = false },
                confirmButton = {
                    TextButton(
                        modifier = Modifier,
                        onClick = {
                            showContactDialog = false
                            this@PurchaseFragment.intercomWrapper.openMessenger("")
                        }
                    ) {
                        Text(text = stringResource(R.string.contact_us))
                    }
                },
                dismissButton = {
                    TextButton(modifier = Modifier, onClick = { showContactDialog = false }) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                text = { Text(text = stringResource(R.string.contact_us_message)) },
                backgroundColor = colorResource(R.color.page_background)
            )
        }
    }

    @Composable
    fun PurchaseCompleteDialog(dismissRequest: () -> Unit, modifier: Modifier) {
        // Confirm closes the dialog and then sends a back press, leaving the purchase screen after
        // a successful buy. Cancel only closes it and keeps the user here.
        AlertDialog(
            onDismissRequest = { dismissRequest() },
            confirmButton = {
                TextButton(onClick = {
                    dismissRequest()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            modifier = modifier,
            dismissButton = {
                TextButton(onClick = dismissRequest) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = { Text(text = stringResource(R.string.purchase_complete_title)) },
            text = { Text(text = stringResource(R.string.purchase_complete_message)) },
            backgroundColor = colorResource(R.color.page_background)
        )
    }

    @Composable
    fun PurchaseFailedDialog(dismissRequest: () -> Unit, modifier: Modifier) {
        // The confirm button clears the flag before opening the messenger, so the dialog is gone
        // when the user comes back.
        AlertDialog(
            onDismissRequest = { dismissRequest() },
            confirmButton = {
                TextButton(onClick = {
                    dismissRequest()
                    intercomWrapper.openMessenger("")
                }) {
                    Text(text = stringResource(R.string.contact_us))
                }
            },
            modifier = modifier,
            dismissButton = {
                TextButton(onClick = dismissRequest) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = { Text(text = stringResource(R.string.purchase_failed_title)) },
            text = { Text(text = stringResource(R.string.purchase_failed_message)) },
            backgroundColor = colorResource(R.color.page_background)
        )
    }

    @Composable
    fun LoadingOverlay() {
        // Covers the screen and swallows clicks while loading
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.loading_scrim))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            contentAlignment = Alignment.Center
        ) {
            // The overlay's empty click handler with no indication absorbs taps so the list behind
            // it can't start a second purchase.
            CircularProgressIndicator()
        }
    }

    /**
     * Content is set here, not in onCreateView, because the binding this reads is only assigned
     * once onCreateView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            PurchaseScreen()
        }
    }

    /**
     * Inflating with attachToParent false lets the fragment manager add the root view itself, and
     * the binding is kept for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewBinding.inflate(inflater, container, false).also {
        binding = it
    }.root
}
