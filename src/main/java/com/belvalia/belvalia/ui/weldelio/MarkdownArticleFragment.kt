package com.belvalia.belvalia.ui.weldelio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.di.AppComponent
import com.belvalia.belvalia.R
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.databinding.FragmentMarkdownArticleBinding
import app.weldelio.MarkdownArticleFragmentArgs
import io.noties.markwon.Markwon

/**
 * onCreateView inflates its own binding, so the layout id given to the Fragment constructor is not
 * what supplies this fragment's view.
 */
class MarkdownArticleFragment : Fragment(R.layout.fragment_markdown_article) {

    lateinit var binding: FragmentMarkdownArticleBinding

    lateinit var markwon: Markwon

    // A fragment without arguments fails with the fragment in the message rather than a null.
    val args = NavArgsLazy(MarkdownArticleFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The renderer resolved on attach is kept for the fragment's life; it comes from the app
     * component (no Hilt code generation in this build).
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        markwon = appComponent.dispatcher.get() as Markwon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarkdownArticleBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view lifecycle, so they stop when the view is
        // destroyed even though the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        b.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // markwon is set during onAttach, which always comes before onViewCreated.
        val renderer = markwon
        val content: TextView = b.content
        val rendered = renderer.toMarkdown(args.value.markdownArticle)
        // Every plugin's beforeSetText runs before the text reaches the view, and every
        // afterSetText runs after it, both in list order.
        renderer.setParsedMarkdown(content, rendered)
    }
}
