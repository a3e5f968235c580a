/*
 * Shows one of eight Arabic text sections about zakat, chosen by a string argument stored under
 * the key "val". onCreateView inflates the layout. onActivityCreated, which the framework calls
 * after it, finds the title and body views. It then maps "0" through "7" to a fixed title and body
 * and writes them into those views. No state is kept beyond the two view references.
 */
package com.PelviTo.Haqiba.fivepillars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.PelviTo.Haqiba.R;

public class ZakatFragment extends Fragment {

    /**
     * Both stay null until onActivityCreated assigns them, so any code that touches them earlier
     * gets null.
     */
    TextView txt_title , txt_text ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The layout must hold views with the ids txt_title and txt, which are
        // looked up below.
        return inflater.inflate(R.layout.activity_shahadah_fragment, container, false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The caller must attach an arguments bundle before the fragment is shown. A missing
        // bundle throws NullPointerException here, and a missing "val" string throws at the first
        // equals call below.
        String val = getArguments().getString("val");
        // getView returns the view built in onCreateView, which has already run by this callback,
        // so it is not null here.
        txt_title = getView().findViewById(R.id.txt_title);
        txt_text = getView().findViewById(R.id.txt);
        // Only the body text can be selected and copied; the title keeps the default behaviour.
        txt_text.setTextIsSelectable(true);

        // Empty defaults cover values outside "0" to "7". For example, "8" matches no branch, so
        // both views are set to empty text.
        String title = "", text = "";

        // These are separate if statements rather than an else-if chain, so every check runs.
        // Because the keys are distinct, at most one branch assigns; "3", for instance, selects
        // only the distribution section.
        if (val.equals("0")){
            title = "1. المقدمة" ;
            text = "المعاني الحرفية للكلمة الزكاة هي التطهير والنمو. الزكاة هي واحدة من الالتزامات الكبرى على المسلمين . إنه يعمل وفقًا للإرشادات التي أعطاها الله ، حيث يجب على كل مسلم قادر أن يخصص نسبة معينة من ثروته للفقراء والمحتاجين الآخرين. إلى جانب جلب تقدير الله ، فإنه يعزز أيضا النمو الاقتصادي والرفاه الاجتماعي.";
        }
        if (val.equals("1")) {
            // The nisab weights for gold and silver inside this body are display text only and
            // feed no calculation.
            title = "2. الشخص الثري الملزم بالزكاة." ;
            text = "الزكاة إلزامية للشخص التالي:\n" +
                    "  * يجب أن يكون الشخص مسلمًا وحرًا وعاقلاً وبالغًا\n"+
                    "  * يجب أن تكون الثروة التي يملكها الشخص مفرطة في الحد الأدنى للمبلغ المحدد (النصاب) باستثناء جميع الاحتياجات الشخصية.\n" +
                    "  * يجب أن تكون الثروة قد امتلكت لمدة سنة قمرية كاملة.\n" +
                    "  *يجب أن تكون الحيازة ذات طبيعة إنتاجية يمكن أن تنتج ربحًا مثل الفضة والذهب والماشية.\n" +
                    "\n" +
                    "الزكاة قابلة للتطبيق على النصاب التالي:\n" +
                    "  * الذهب 87.48 جرام.\n" +
                    "  * الفضة 612.36 غرام\n" +
                    "  * بالنسبة للأصول والنقد الأخرى ، يجب أن يكون المبلغ مكافئًا لقيمة الذهب أو الفضة المحددة.";
        }if (val.equals("2")) {
            title = "3.أنواع الثروة التي فرضت عليها الزكاة." ;
            text = "الفضة والذهب بأي شكل من الأشكال.\n" +
                    " * السندات ، الأسهم ، الأوراق النقدية ، النقدية ، إلخ.\n" +
                    " *البضائع التجارية التي هي ذات قيمة\n" +
                    " *الأسهم الحية.";
        }if (val.equals("3")) {
            title = "4. توزيع الزكاة." ;
            text = "يجب إعطاء الزكاة حالما ينطبق.\n" +
                    " *يمكن إعطاء جميع الزكاة لشخص واحد أو توزيعها على أشخاص مختلفين.\n" +
                    " *لا يمكن إعطاء الزكاة لشخص مقابل خدمته.\n" +
                    " *الزكاة صالحة فقط إذا كان المتلقي هو صاحب المبلغ.\n" +
                    " *لا يمكن أن تعطى لأغراض مثل بناء المستشفى والمدرسة والمسجد.";
        }if (val.equals("4")) {
            title = "5. أنواع الثروة غير المعمول بها في الزكاة." ;
            text = "المعادن من أي نوع ما عدا الذهب والفضة.\n" +
                    " * المركبات أو المعدات المستخدمة في إدارة الأعمال.\n" +
                    " * الأحجار الكريمة مثل الماس واللآلئ التي هي في الاستخدام الشخصي.\n" +
                    " * يتم إعفاء الأشياء تحت الاستخدام الشخصي مثل ملابس الأثاث والإقامة الشخصية.\n" +
                    " * إذا تجاوزت الالتزامات الشخصية أو تساوي الأصول ، فلا يوجد زكاة.";
        }if (val.equals("5")) {
            title = "6. زكاة المستفيدين." ;
            text = "الفقراء\n" +
                    " الذي لا يملك حيازة يستحق إعطاء الزكاة\n" +
                    " مساكين:\n" +
                    " الأشخاص المحتاجون للغاية ولا يمكنهم تلبية احتياجاتهم.\n" +
                    " ألاملين :\n" +
                    " الأشخاص الذين عينتهم الحكومة الإسلامية لجمع الزكاة.\n" +
                    " المؤلفة قلوبهم:\n" +
                    " الناس الذين دخلوا الإسلام مؤخرا وهم محتاجون.\n" +
                    "الرقب:\n" +
                    " العبيد الذين لديهم الحق في شراء حريتهم.\n" +
                    " الغارمين:\n" +
                    " الناس الذين لا يستطيعون دفع ديونهم.\n" +
                    "في سبيل الله:\n" +
                    " إعطاء الأشخاص الذين لا يستطيعون إكمال بعض الالتزامات بسبب القيود المالية.\n" +
                    " ابن سبيل:\n" +
                    " المسافرون الذين ليس لديهم ثروة لتلبية احتياجات السفر الخاصة بهم";
        }if (val.equals("6")) {
            title = "7. الشخص الذي لا يمكن إعطاء الزكاة." ;
            text = "أحفاد النبي صلى الله عليه وسلم.\n" +
                    "الآباء والأجداد والأطفال.";
        }
        if (val.equals("7")) {
            title = "8. العقاب على عدم تقديم الزكاة." ;
            // The body ends with a quoted verse and its reference in square brackets, all in one
            // string literal.
            text = "يقول الله تعالى في القرآن: \n" +
                    " وَالَّذِينَ يَكْنِزُونَ الذَّهَبَ وَالْفِضَّةَ وَلا يُنفِقُونَهَا فِي سَبِيلِ اللَّهِ فَبَشِّرْهُمْ بِعَذَابٍ أَلِيمٍ يَوْمَ يُحْمَى عَلَيْهَا فِي نَارِ جَهَنَّمَ فَتُكْوَى بِهَا جِبَاهُهُمْ وَجُنُوبُهُمْ وَظُهُورُهُمْ هَذَا مَا كَنَزْتُمْ لِأَنفُسِكُمْ فَذُوقُوا مَا كُنتُمْ تَكْنِزُونَ.[التوبة:34-35]";
        }
        // Writing after all the branches means each view gets exactly one setText call, whichever
        // branch matched or none.
        txt_title.setText(title);
        txt_text.setText(text);

    }
}
