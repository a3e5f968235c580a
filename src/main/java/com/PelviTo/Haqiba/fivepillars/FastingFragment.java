/*
 * Shows one fixed fasting topic, a heading and a body of Arabic text, picked by the string
 * argument "val". The layout passed to the superclass constructor is inflated by the fragment
 * framework, and onActivityCreated then looks up two text views in it, chooses the strings through
 * a chain of comparisons and writes them in. No state is kept beyond the two view references,
 * which are reassigned each time that callback runs.
 */
package com.PelviTo.Haqiba.fivepillars;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.LogUtils;

public class FastingFragment extends Fragment {
    /**
     * Both view fields stay null until onActivityCreated assigns them, so any code that uses them
     * must run after that callback.
     */
    TextView txt_title;
    TextView txt_text;

    /**
     * Passing the layout id to the Fragment constructor lets the default onCreateView inflate it,
     * which is why getView() can return the layout later without an onCreateView override. The
     * shared layout must contain the ids txt_title and txt, or the lookups below return null.
     */
    public FastingFragment() {
        super(R.layout.activity_shahadah_fragment);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // "val" holds the index of the fasting topic to show
        String val = getArguments().getString("val");
        LogUtils.i("frag1 " + val);
        txt_title = getView().findViewById(R.id.txt_title);
        txt_text= getView().findViewById(R.id.txt);
        // Making the body selectable lets the reader highlight and copy the text.
        txt_text.setTextIsSelectable(true);
        // Each branch overwrites title and text; any value other than "0" to "7" keeps these
        // initial values.
        String title = "";
        String text = "";
        // Each comparison is on the argument string itself, so "0" and "00" differ. For example,
        // val "3" fails the first three checks and selects the fourth topic, whose heading starts
        // with 4 because headings count from 1 while val counts from 0.
        if(val.equals("0")){
            title = "1 المقدمة";
            text = "الصيام خلال شهر رمضان من كل عام هو ركيزة أخرى للإيمان بالإسلام. خلال شهر رمضان كله يمتنع المسلمون عن جميع أنواع المشروبات والطعام والمعاشر الجنسي من الفجر حتى الغسق. بالإضافة إلى ذلك ، يُتوقع من المسلمين أيضًا الامتناع عن الجميع الشرور الصغرى والكبيرة الأخرى في رمضان وعندما يصوم ";

        }else if(val.equals("1")){
            title = "2. الأشياء التي تبطل بسرعة";
            // This body and a few others begin with a newline, so the first list item appears one
            // line below the top of the view.
            text = "\n" +
                    " * الأكل والشرب من أي نوع خلال ساعات الصيام.\n" +
                    "  * الانغماس في الجماع الجنسي والزنا في ساعات الصيام.\n" +
                    "  * استمناء خلال ساعات الصيام.\n" +
                    "  *الكذب بالله والنبي صلى الله عليه وسلم يبطل صيام الإنسان.\n" +
                    "  *كما أن ترك الغبار عن بعض الأشياء القابلة للأكل أو الأرض البسيطة يصل إلى الحلق يفسد الصيام.\n" +
                    "  * الباقي في ولاية الجنابات (الشوائب الجنسية) حتى فجر الأذان يفرغ الصيام.\n" +
                    "  * القيء الطوعي بخلاف سبب الغثيان في الصيام.";
        }else if(val.equals("2")){
            title = "3. الصوم الحرم";
            text = "\n" +
                    "  * صوم يوم عيد الفطر وعيد الأضحى.\n" +
                    "  * لكي تحافظ الزوجة على مستحب إذا لم تتمكن من أداء واجباتها تجاه الزوج..\n" +
                    "  * حرام على الأولاد أن يحافظوا على مستحب سريعًا لأنه يسبب ضغوطًا عاطفية.\n" +
                    "  *الحرم لأنه يوجد خطر على الصحة عن طريق الحفاظ على الصيام.";
        }else if(val.equals("3")){
            title = "4. شخص معفى من الصيام";
            text = "من معفي من الصيام في رمضان:\n" +
                    "  * الغير البالغ عمر الصيام\n" +
                    "  * شخص مجنون.\n" +
                    "  * يحتاج المسافر إلى تقديم قضاء.\n" +
                    "  * النساء في الحيض بحاجة إلى الحفاظ على قضاء الصوم بعد رمضان.\n" +
                    "  * شخص مسن لا يملك قوة الصيام في رمضان.\n" +
                    "  * إذا كان الصيام ضارًا بطفل المرأة الحامل فعليها قضاء.\n" +
                    "  * بالنسبة للرضاعة الطبيعية في حالة وجود أي مشكلة صحية ، فإن قضاء الوجيب بعد";
        }else if(val.equals("4")){
            title = "5. الأشياء تبطل بسرعة";
            text = "إذا تم القيام بما يلي عن عمد:\n" +
                    "  * شرب أو الأكل.\n" +
                    "  * قيء\n" +
                    "  * غبار يصل إلى الحلق.\n" +
                    "  * حقنة شرجية سائلة.\n" +
                    "  * الجماع الجنسي.\n" +
                    "  * العادة السرية\n" +
                    "  * عدم القيام بغسل قبل الفجر في حالة الجنابات.";
        }else if(val.equals("5")){
            title = "6 المسافر في رمضان";
            text = "  *إذا بدأت الرحلة بعد الظهيرة في رمضان ، يجب مراعاة الصوم.\n" +
                    "  * إذا بدأت الرحلة قبل منتصف النهار في رمضان ، فسوف يفطر الصيام تلقائيًا بعد بلوغ بعض.\n" +
                    "  * إذا عدت إلى بيتك بعد زوال من رحلة فلا داعي للصيام في ذلك اليوم ،\n" +
                    "  * إذا عدت إلى المنزل من رحلة قبل الزول ، فيمكنك مراقبة الصيام ولكن يلزم دفع القرض.\n" +
                    "  * يجب عدم الاحتفاظ بالسفر إلى مكان لا يعيش فيه أكثر من 10 أشخاص.";
        }else if(val.equals("6")){
            title = "7. الصيام لمريض";
            text = "بالنسبة للمريض لا يصوم الوجب وفق الشروط التالية:\n" +
                    "  * إذا شعر الشخص أن الصيام سيؤذيه بالتأكيد.\n" +
                    "  * إذا كان الشخص غير متأكد من ضرر الصيام ولكن ينصح به الطبيب.";
        }else if(val.equals("7")){
            title = "8. كفارة لعدم حفظها أو الإفطار.";
            text = "إذا كسر الصيام عن قصد أو لم يتم حفظه على الإطلاق ، فبالإضافة إلى قضاء ، يحتاج الشخص إلى دفع الكفرة مقابل كل صيام ، وهو:\n" +
                    "  * إطعام 60 من الفقراء.\n" +
                    "  * قضاء 60 يومًا في الصوم.";
        }
        // Both setText calls run after the chain, so an unmatched value replaces whatever the
        // views held with empty text instead of leaving the old content.
        txt_title.setText(title);
        txt_text.setText(text);
   }
}
