/*
 * Shows OnboardingItem entries as RecyclerView pages, each with a title, a description and an
 * image that Glide loads into the page's view.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnboardingBinding as OnboardingItemBinding
import com.lanbenix.languagepicker.model.OnboardingItem
import com.bumptech.glide.Glide

/**
 * mListIntro is read on every count and bind, so a list assigned later is what the next layout
 * pass uses; nothing here calls a notify method after such an assignment.
 */
class OnboardingAdapter(var mListIntro: List<OnboardingItem>) :
    RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    inner class OnboardingViewHolder(val binding: OnboardingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val binding =
            OnboardingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mListIntro.size
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.binding.apply {
            textViewTitle.text = mListIntro[position].title
            textViewDes.text = mListIntro[position].description
            // screenImg goes to Glide unchanged, so its type decides how the image is loaded.
            Glide.with(holder.itemView.context).load(mListIntro[position].screenImg)
                .into(onboardingImage)
        }
    }
}
