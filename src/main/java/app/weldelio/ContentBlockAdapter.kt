/*
 * Shows at most one list item: an HTML description in a web view, plus a full-article button.
 * showSection decides whether the item exists. Each bind pushes the current content into the web
 * view. Each holder is exposed to the page as the JavaScript object androidApp, so the page can
 * report its height and have the view resized.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ListContentBlockBinding

class ContentBlockAdapter(
    val lifecycleOwner: Lifecycle?,
    private val onBtnClick: ReviewedListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var content = ""
        set(value) {
            field = value
            // Without the section there is no item 0, so notifying it would be out of range.
            if (showSection) {
                notifyItemChanged(0) // 通知 Content 区域更新
            }
        }
    var showSection = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var onRetry: () -> Unit = {}
    override fun getItemCount(): Int = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContentBlockHolder).run {
            // Captures the content at bind time, so the click sends the text that was bound even
            // if content changes later.
            val currentContent = content
            val currentOnBtnClick = onBtnClick
            binding.btnFullArticle.setOnClickListener {
                currentOnBtnClick.invoke(currentContent)
            }
            binding.wvDescription.setContent(currentContent)
            binding.wvDescription.reloadContent()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListContentBlockBinding.inflate(inflater, parent, false)
        return ContentBlockHolder(binding).apply holder@{
            binding.wvDescription.apply {
                // Move the web view's lifecycle observation to the adapter's lifecycle
                lifecycleOwner?.let {
                    lifecycle?.removeObserver(this)
                    lifecycle = it
                    it.addObserver(this)
                }
                contentView.addJavascriptInterface(this@holder, "androidApp")
                setErrorViewVisible {
                    onRetry.invoke()
                }
            }
        }
    }

    class ContentBlockHolder(
        val binding: ListContentBlockBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JavascriptInterface
        fun contentOnChange(height: Float) {
            // JavaScript interface calls arrive off the UI thread, so the resize is posted to the
            // view; isExpanded false hides the read-more group.
            binding.wvDescription.post(
                ResizeContentRunnable(
                    this@ContentBlockHolder,
                    isExpanded = false,
                    height = height
                )
            )
        }
    }
}
