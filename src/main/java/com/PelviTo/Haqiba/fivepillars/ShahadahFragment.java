/*
 * Shows the Shahadah pillar page: once the host activity is created, the fragment reads its string
 * argument "val" to choose the content for a title view and a body view in its inflated layout.
 * Only "0" has content, an Arabic title and an HTML body rendered through Html.fromHtml. The views
 * are looked up through getView(), so that step relies on onCreateView having already returned the
 * layout.
 */
package com.PelviTo.Haqiba.fivepillars;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.LogUtils;

public class ShahadahFragment extends Fragment {

    TextView txt_title,txt_text;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_shahadah_fragment, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be given an arguments bundle; a missing bundle or "val" key makes this
        // line or the equals check below throw.
        String val = getArguments().getString("val");
        LogUtils.i("frag1 "+val);
        txt_title=getView().findViewById(R.id.txt_title);
        txt_text=getView().findViewById(R.id.txt);
        // Both start empty, so any "val" other than "0" leaves the title and body blank.
        String text="";
        String titlecontent = "";

        if (val.equals("0")){
            titlecontent=" الشهادتان";
            // Html.fromHtml treats the embedded newlines as plain whitespace, so the paragraph
            // breaks written with \n do not appear on screen.
            text="<body><p>" +
                    "الشهادتان هما الإعلان عن الإيمان من دون شك، وتصريح بأن ليس هناك إله في الوجود إلا الله، وأن محمداً رسول مرسل للناس من الله. نص الشهادة هي: أشهد أن لا إله إلا الله وأشهد أن محمداً رسول الله. وهذا النص يُقال يومياً في صلاة المسلمين، وهو أيضاً المفتاح الرئيسي لدخول شخص غير مسلم في الإسلام.\n" +
                    "\n" +
                    "الشهادتان هي أول الأركان وأهمها، فهي المفتاح الذي يدخل به الإنسان إلى دائرة الإسلام. فأما الطرف الأول منها \" لا إله إلا الله \" فمعناه أن ينطق الإنسان بلسانه ويقر في نفس الوقت بقلبه ويقر بجوارحه ويعمل بما تقتضيه هذة الكلمة-فلابد من تلازم القول والعمل والقلب فكم من قائل لها لايعرف معناها ولايعمل به فبالتالي لايكون مسلما- بأنه لايوجد إله إلا الله وعليه يتوكل المسلم، وتقتضي الشهادة أيضاً أن يؤمن الإنسان أن لا خالق لهذا الكون إلا الله وحده دون شريك ولا إله ثانٍ ولا ثالث يُعبد معه.\n" +
                    "\n" +
                    "أما شهادة أن محمداً رسول الله، فتعني أن تؤمن بأن النبي محمد(صلى الله عليه وعلى آله وسلم) مبعوث من الله رحمة للعالمين، بشيراً ونذيراً إلى الخلق كافة، وتؤمن بأن شريعته ناسخة لما سبقها من الشرائع. ذكر القرآن \" وَمَنْ يَبْتَغِ غَيْرَ الإِسْلامِ دِينًا فَلَنْ يُقْبَلَ مِنْهُ وَهُوَ فِي الآخِرَةِ مِنَ الْخَاسِرِينَ\" (آل عمران 85)\n" +
                    "\n" +
                    "وتقتضي أيضاً أن يأخذ الإنسان من تعاليم النبي محمد(صلى الله عليه وعلى آله وسلم) ما أمر به أن يؤخذ ويمتنع عمّا نهى عنه.\n" +
                    "\n" +
                    "ومن الملاحظ أنه في كون الشهادتين ركناً واحداً إشارة واضحة إلى أن العبادة لا تتم إلا في أمرين هما: إخلاص العبادة لله وحده واتباع منهج الرسول في هذه العبادة وعدم الخروج عما سنه الرسول للأمة..</p></body>";
        }


        txt_title.setText(titlecontent);
        // The body and p tags become styled Spanned text rather than being shown literally.
        txt_text.setText(Html.fromHtml(text));

    }
}
