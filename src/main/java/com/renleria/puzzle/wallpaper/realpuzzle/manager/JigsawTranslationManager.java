/*
 * Maps the game's current language to fixed user-interface strings. Each public getter reads
 * langType from the shared game object, either directly or through another getter, and switches
 * over it. It returns either a literal or a string built by concatenating the caller's numbers or
 * flags into a literal. Nothing is cached, so a language change on the game shows up on the next
 * call without rebuilding this object. Theme labels go through getThemeName, which dispatches to
 * one private helper per language; getDownloadBatchFinishedSuccess reuses it with the game's
 * selected theme, and the permanently-denied permission body reuses the rationale body. Language
 * values without their own case fall to a default branch that returns English text.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

/*
 * Picks the localized UI text for the board best time, the percent solved
 * label, the photo credit lines and the hint about watching a video to hide
 * the banner, each chosen by the game's current language.
 */
public class JigsawTranslationManager {
    /**
     * Game object consulted on every call. Its langType chooses the branch in each switch, and
     * getDownloadBatchFinishedSuccess also reads its selectedTheme. Only the reference is kept, so
     * a change to the game's language is picked up by the next getter call without recreating this
     * manager. A null game is not checked here; it would surface as a NullPointerException on the
     * first getter call rather than at construction.
     */
    private final JigsawGame jigsawGame;

    /**
     * Stores the game reference and does nothing else; no strings are precomputed. Construction
     * can therefore happen before the game's language is chosen. However, langType must be
     * non-null by the time any getter runs, because a Java switch on a null enum value throws
     * NullPointerException.
     */
    public JigsawTranslationManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    /**
     * Returns a label prefix for the board's best-time display; the method holds no time value
     * itself. The local word has no initializer, so Java's definite-assignment rule requires every
     * path, including the default, to set it before the return. Removing the default branch would
     * make the return fail to compile. Most values end in a colon and a space, so a time appended
     * directly after the result reads as the value, for example "Best Time: " followed by the
     * caller's formatted time.
     */
    public String getBoardBestTime() {
        String word;
        // Only the language decides the branch; there is no check of device locale or other
        // settings here. A language value that is not listed, for example one added to the enum
        // later without a case, lands in the default and shows English.
        switch (jigsawGame.langType) {
            case EL:
                word = "Καλύτερος χρόνος: ";
                break;
            case ES:
                word = "Mejor Tiempo: ";
                break;
            case SV:
                word = "Bästa tid: ";
                break;
            case JA:
                word = "最高記録 ： ";
                break;
            case ZH_SIMPLIFIED:
                word = "最快的时间： ";
                break;
            case ZH_TRADITIONAL:
                word = "最快的時間： ";
                break;
            case KO:
                word = "최고 시간: ";
                break;
            case RU:
                word = "Лучшее время: ";
                break;
            case IT:
                word = "Miglior Tempo: ";
                break;
            case NL:
                word = "Beste Tijd: ";
                break;
            case DE:
                word = "Bestzeit: ";
                break;
            case HI:
                word = "उपयुक्त समय ";
                break;
            case AR:
                word = "أفضل توقيت";
                break;
            case CS:
                word = "Nejlepší čas: ";
                break;
            case UK:
                word = "Кращий час: ";
                break;
            case TR:
                word = "En İyi Zamanlama: ";
                break;
            case PL:
                word = "Najlepszy Czas: ";
                break;
            case ID:
                word = "Waktu Terbaik: ";
                break;
            case FR:
                word = "Meilleur temps: ";
                break;
            case PT:
                word = "Melhor Tempo: ";
                break;
            // EN is stacked on default, so English and any unlisted language reach this one
            // assignment. Adding a statement between the two labels would change which text
            // unlisted languages receive.
            case EN:
            default:
                word = "Best Time: ";
                break;
        }
        return word;
    }

    /**
     * Builds the solved-percentage label by concatenating the int, so percent is printed exactly
     * as given. The method neither clamps nor rounds: 150 or -5 would appear verbatim. Worked
     * example in EN: percent 42 gives "42% SOLVED". The number's position varies. Both ZH
     * variants, IT and PL put it after the words ("ROZWIĄZANO 42%"), TR writes the percent sign
     * before the number ("%42 ÇÖZÜLDÜ"), and AR appends the number after a percent sign at the
     * end.
     */
    public String getBoardPercentSolved(int percent) {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = percent + "% ΕΠΙΛΥΣΗ";
                break;
            case ES:
                word = percent + "% RESUELTO";
                break;
            case SV:
                word = percent + "% LÖST";
                break;
            case JA:
                word = percent + "%完了";
                break;
            case ZH_SIMPLIFIED:
                word = "解决了 " + percent + "%";
                break;
            case ZH_TRADITIONAL:
                word = "解決了 " + percent + "%";
                break;
            case KO:
                word = percent + "% 해결함";
                break;
            case RU:
                word = percent + "% РЕШЕНО";
                break;
            case IT:
                word = "RISOLTO L'" + percent + "%";
                break;
            case NL:
                word = percent + "% OPGELOST";
                break;
            case DE:
                word = percent + "% GELÖST";
                break;
            case HI:
                word = percent + "% हल";
                break;
            case AR:
                word = "تم حلهم%" + percent;
                break;
            case CS:
                word = percent + "% DOKONČENO";
                break;
            case UK:
                // Unicode escapes are translated by the Java compiler before the source is parsed,
                // so the runtime text is identical to typing those characters directly. An edit
                // may use either form without changing the output.
                word = percent + "% \u0412\u0418\u0420I\u0428\u0415\u041d\u041e";
                break;
            case TR:
                word = "%" + percent + " ÇÖZÜLDÜ";
                break;
            case PL:
                word = "ROZWIĄZANO " + percent + "%";
                break;
            case ID:
                word = percent + "% TERPECAHKAN";
                break;
            case FR:
                word = percent + "% SOLUTIONNE";
                break;
            case PT:
                word = percent + "% FEITO";
                break;
            // EN shares the default branch, so the English pattern "<n>% SOLVED" is also what any
            // unlisted language gets.
            case EN:
            default:
                word = percent + "% SOLVED";
                break;
        }
        return word;
    }

    /**
     * Returns only the joining word placed between a photo and its author in a credit line, not
     * the whole credit. HI, AR, CS and TR return an empty string, so a caller that assembles the
     * credit from parts gets no connector for those languages and must not assume a non-empty
     * result. EN and unlisted languages get "by". Compare getPhotoByYou, which returns a complete
     * sentence instead of a fragment.
     */
    public String getPhotoByConnector() {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = "από τον";
                break;
            case ES:
                word = "por";
                break;
            case SV:
                word = "av";
                break;
            case JA:
                word = "製作";
                break;
            case ZH_SIMPLIFIED:
                word = "由";
                break;
            case ZH_TRADITIONAL:
                word = "由";
                break;
            case KO:
                word = "가 한";
                break;
            case RU:
                word = "Выполнил";
                break;
            case IT:
                word = "da";
                break;
            case NL:
                word = "door";
                break;
            case DE:
                word = "von";
                break;
            case HI:
                // Empty value returned for HI; the same holds for the AR, CS and TR cases just
                // below.
                word = "";
                break;
            case AR:
                word = "";
                break;
            case CS:
                word = "";
                break;
            case UK:
                word = "за допомогою";
                break;
            case TR:
                word = "";
                break;
            case PL:
                word = "przez";
                break;
            case ID:
                word = "oleh";
                break;
            case FR:
                word = "par";
                break;
            case PT:
                word = "por";
                break;
            // EN and default share "by"; a new language added without its own case would show the
            // English connector inside an otherwise translated line.
            case EN:
            default:
                word = "by";
                break;
        }
        return word;
    }

    /**
     * Complete credit sentence for a photo the user supplied, ending with an exclamation mark in
     * most languages. Unlike getPhotoByConnector, the result is meant to stand alone and is not
     * combined with an author name. The same-text pattern applies to both ZH variants.
     */
    public String getPhotoByYou() {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = "Φωτογραφία από εσάς!";
                break;
            case ES:
                word = "¡Foto por Ti!";
                break;
            case SV:
                word = "Foto av dig!";
                break;
            case JA:
                word = "あなたによる写真！";
                break;
            case ZH_SIMPLIFIED:
                word = "由你的照片！";
                break;
            case ZH_TRADITIONAL:
                word = "由你的照片！";
                break;
            case KO:
                word = "당신의 사진!";
                break;
            case RU:
                word = "Твоё фото!";
                break;
            case IT:
                word = "Foto fatta da te!";
                break;
            case NL:
                word = "Foto van Jou!";
                break;
            case DE:
                word = "Foto von Ihnen!";
                break;
            case HI:
                word = "तस्वीरें आपकी !";
                break;
            case AR:
                word = "صورتك انت";
                break;
            case CS:
                word = "Vaše fotografie!";
                break;
            case UK:
                word = "Ваше Фото!";
                break;
            case TR:
                word = "Sizin Fotoğrafınız!";
                break;
            case PL:
                word = "Twoje Zdjęcie!";
                break;
            case ID:
                word = "Foto oleh Anda!";
                break;
            case FR:
                word = "Photo de Vous!";
                break;
            case PT:
                word = "Foto tirada por Você!";
                break;
            // EN and default share the English sentence, so unlisted languages see English here.
            case EN:
            default:
                word = "Photo by You!";
                break;
        }
        return word;
    }

    /**
     * Returns a fixed hint sentence saying that a short video hides the banner for a while and
     * that the option sits in the pause menu at the top. No duration is inserted here;
     * getPausePanelConfigLineVideoSubtitle takes the minute count as an argument. Every value is a
     * single line with no embedded newline, so any wrapping is left to whatever displays it.
     */
    public String getHintWatchVideoToHideBanner() {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = "Συμβουλή: μπορείτε να παρακολουθήσετε ένα σύντομο βίντεο για να κρύψει τη διαφήμιση για λίγο! Ανοίξτε το μενού Παύση στην κορυφή για να το δείτε.";
                break;
            case ES:
                word = "Pista: ¡puedes mirar un video corto para esconder el banner por un rato! Abre el Menú de Pausa en la parte superior para verlo.";
                break;
            case SV:
                word = "Tips: du kan titta på en kort video för att dölja banner för en stund! Öppna Paus Meny på toppen för att se det.";
                break;
            case JA:
                word = "ポイント：短い動画を見るだけでバナーを一定期間消すことができます！画面上部ポーズメニューから実行可能です。";
                break;
            case ZH_SIMPLIFIED:
                word = "提示：你可以观看一个简短的视频去隐藏旗帜一阵子! 打开顶部的暂停菜单才能看到它。";
                break;
            case ZH_TRADITIONAL:
                word = "提示：你可以觀看一個簡短的視頻去隱藏旗幟一陣子! 打開頂部的暫停菜單才能看到它。";
                break;
            case KO:
                word = "힌트: 당신은 잠시동안 배너를 숨기기 위해 짧은 비디오를 볼 수 있습니다! 이것을 보기 위해 위쪽 정지 매뉴을 여세요.";
                break;
            case RU:
                word = "Подсказка: ты можешь посмотреть короткое видео, чтобы убрать на время баннер! Открой меню паузы сверху, чтобы включить видео.";
                break;
            case IT:
                word = "Suggerimento: puoi vedere un breve video per nascondere il banner per un po'! Aprì il menù Pause in cima per vederlo.";
                break;
            case NL:
                word = "Hint: je kan een korte video kijken waardoor de banner een tijdje weg blijft! Open het Pauzemenu bovenaan om het te bekijken.";
                break;
            case DE:
                word = "Hinweis: Sie können ein kurzes Video schauen um den Banner für eine kurze Weile zu verstecken! Öffnen Sie das Pause-Menü oben um es zu sehen.";
                break;
            case HI:
                // This value is written entirely as Unicode escapes. The compiler resolves them
                // before parsing, so the runtime string equals the literal characters; replacing
                // the escapes with typed text would change nothing at run time.
                word = "\u0938\u0902\u0915\u0947\u0924: \u0906\u092a \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u090f\u0915 \u091b\u094b\u091f\u0940 \u0935\u093f\u0921\u093f\u092f\u094b \u0915\u0941\u091b \u0938\u092e\u092f \u0915\u0947 \u0932\u093f\u090f\u092c\u0948\u0928\u0930 \u0915\u094b \u0939\u091f\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f! \u090a\u092a\u0930 \u0915\u093ePause Menu \u0916\u094b\u0932\u0947 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f ";
                break;
            case AR:
                word = "تلميح: بإمكانك مشاهدة فيديو قصير حتي تختفي الإعلانات لفترة! إفتح قائمة التوقف الموجودة بالأعلى لتراه.";
                break;
            case CS:
                word = "Rada: můžete spustit a sledovat krátké video, které na chvíli vypne banner! K dispozici je v horní části menu, které se zobrazí při pozastavení hry.";
                break;
            case UK:
                word = "Підказка: ви можете подивитися короткий відеоролик, щоб приховати банер на деякий час! Відкрити меню паузи на вершині, щоб побачити його.";
                break;
            case TR:
                word = "İpucu: Reklam bandını bir süreliğine saklamak için kısa bir video izleyebilirsiniz! Görebilmek için yukarıdaki Durdurma Menüsünü açın.";
                break;
            case PL:
                word = "Wskazówka: możesz obejrzeć krótkie video, aby ukryć baner na chwilę! Otwórz Menu Pauzy na górze, aby go zobaczyć.";
                break;
            case ID:
                word = "Petunjuk: Anda dapat menonton sebuah video singkat untuk menyembunyikan banner untuk sementara! Buka Menu Pause diatas untuk melihatnya.";
                break;
            case FR:
                word = "Astuce: vous pouvez regarder une courte vidéo pour cacher la bannière pendant un certain temps! Ouvrez le Menu Pause sur le dessus pour la voir.";
                break;
            case PT:
                word = "Dica: você pode assistir um vídeo curto para esconder o banner por alguns minutos. Abra o menu de Pausa (no topo) para ver essa opção.";
                break;
            // EN is stacked on default; the break below ends the switch so word keeps this value
            // for the return.
            case EN:
            default:
                word = "Hint: you can watch a short video to hide the banner for a while! Open the Pause Menu on the top to see it.";
                break;
        }
        return word;
    }

    /**
     * Localized text lookups that choose a string for the game's current language, covering the
     * zoom-and-drag dialog and the match-end panel.
     */

	public String getDialogZoomAndDragBody() {
		// The empty initializer is always overwritten, because each case and the default assign
		// rez before breaking. Most bodies contain a newline that splits a reminder line from an
		// instruction line, so the dialog shows them as two lines; the AR text has none. Unlike
		// most getters in this class, EN has its own case here and the default text differs from
		// it. Unlisted languages get a shorter English sentence pointing at "the top menu" rather
		// than the Pause menu.
		String rez = "";

		// Case order here differs from the methods above, with EN first; order has no effect on
		// which branch runs, because a switch jumps straight to the matching label.
		switch (jigsawGame.langType) {
			case EN:
				rez = "Remember you can ZOOM and DRAG the screen.\nEnable it on the Pause menu on the top if you want!";
				break;

			case DE:
				rez = "Vergessen Sie nicht, Sie können den Bildschirm ZOOMEN und ZIEHEN.\nAktivieren Sie das im Pause-Menü oben wenn Sie möchten!";
				break;

			case NL:
				rez = "Je kunt ZOOMEN en SLEPEN.\nSchakel het in in het Pauzemenu bovenaan als je wilt!";
				break;

			case EL:
				rez = "Θυμηθείτε ότι μπορείτε να κάνετε ΖΟΥΜ και να ΣΥΡΕΤΕ την οθόνη.\nΕνεργοποιήστε τα στο μενού Παύση στην κορυφή, αν θέλετε!";
				break;

			case FR:
				rez = "Rappelez-vous que vous pouvez ZOOMER et faire GLISSER l'écran.\nActivez-le dans le menu Pause au-dessus si vous voulez!";
				break;

			case IT:
				rez = "Ricorda che puoi INGRANDIRE e TRASCINARE lo schermo.\nSe vuoi attivalo in cima sul menù Pausa!";
				break;

			case AR:
				rez = "تذكر انه يمكنك ان تقرب وتسحب الشاشة. تستطيع تمكين هذا من قائمة التوقف الموجودة بالأعلى إذا أردت";
				break;

			case HI:
				rez = "याद रखे आप \u0938\u0915\u094d\u0930\u093f\u0928 को ZOOM और DRAG कर सकते हैं ।\nअगर चाहे तो इसे उपर के Pause menu से सक्षमकरें!";
				break;

			case PT:
				rez = "Lembre-se que você pode dar ZOOM e DRAG na tela.\nSe quiser, habilite esta opção no menu de Pausa (no topo da tela).";
				break;

			case ES:
				rez = "Recuerda que puedes hacer ZOOM y ARRASTRAR la pantalla. \n¡Actívalo en el Menú de Pausa en la parte superior si quieres!";
				break;

			case ID:
				rez = "Ingatlah Anda dapat ZOOM dan MENGGERET layar. \nNyalakan di menu Pause yang berada diatas jika Anda ingin!";
				break;

			case JA:
				rez = "画面のズームとドラッグが行なえます。 \nポーズメニューから、タップによるこの効果の効果をオンにすることができます！";
				break;

			case RU:
				rez = "Помни, что ты можешь ИЗМЕНЯТЬ РАЗМЕР экрана и ПЕРЕМЕЩАТЬ его!\nВключи эти опции в меню паузы сверху, если хочешь!";
				break;

			case TR:
				rez = "Ekranı YAKINLAŞTIRIP, SÜRÜKLEYEBİLECEĞİNİZİ unutmayın.\nİstiyorsanız yukarıdaki Durdurma menüsünden bu özelliği açabilirsiniz.";
				break;

			case KO:
				rez = "당신은 스크린을 줌하고 드래그할 수 있다는 것을 기억하세요.\n원한다면, 위쪽 정지 메뉴에서 이것을 할 수 있습니다!";
				break;

			case CS:
				rez = "Nezapomeňte, že můžete přibližovat a popotahovat obrazovku.\nTuto možnost můžete zapnout či vypnout v horní části menu, které se zobrazí při pozastavení hry!";
				break;

			case PL:
				rez = "Pamiętaj, że możesz POWIĘKSZAĆ i PRZECIĄGAĆ ekran. \nWłącz te funkcje w menu Pauzy na górze, jeśli chcesz!";
				break;

			case UK:
				rez = "Пам'ятайте, що ви можете збільшувати і перетягніть екран.\nУвімкніть його в меню паузи на вершині, якщо ви хочете!";
				break;

			case ZH_TRADITIONAL:
				rez = "記住，你可以縮放和拖動屏幕。\n如果你想您可以在頂部的暫停菜單啟用它!";
				break;

			case ZH_SIMPLIFIED:
				rez = "记住，你可以缩放和拖动屏幕。\n如果你想您可以在顶部的暂停菜单启用它!";
				break;

			case SV:
				rez = "Kom ihåg att du kan zooma och dra skärmen.\nAktivera det på pausmenyn på toppen om du vill!";
				break;

			// Reached only by language values with no case above. EN is matched at the top of this
			// switch, so English users never see this shorter variant.
			default:
				rez = "Remember you can ZOOM and DRAG the screen.\nEnable it on the top menu!";
				break;
		}

		return rez;
	}

	/**
	 * Short title shown with getDialogZoomAndDragBody. It uses the same empty-then-assign pattern;
	 * here the default repeats the EN text exactly. The two methods have independent switches, so
	 * a language needs a case in both to be fully translated. The HI and CS titles end in a colon,
	 * like the pause-panel labels.
	 */
	public String getDialogZoomAndDragTitle() {
		String rez = "";

		// Each branch assigns and breaks; the initializer only matters if a branch without an
		// assignment were added.
		switch (jigsawGame.langType) {
			case EN:
				rez = "Zoom & Drag";
				break;

			case DE:
				rez = "Zoom & Ziehen";
				break;

			case NL:
				rez = "Zoomen & Slepen";
				break;

			case EL:
				rez = "Zoom & Σύρσιμο";
				break;

			case FR:
				rez = "Zoomez & Glissez";
				break;

			case IT:
				rez = "Ingrandisci & Trascina";
				break;

			case AR:
				rez = "تقريب وسحب";
				break;

			case HI:
				rez = "Zoom और Drag:";
				break;

			case PT:
				rez = "Zoom e Drag";
				break;

			case ES:
				rez = "Zoom y Arrastra";
				break;

			case ID:
				rez = "Zoom & Geret";
				break;

			case JA:
				rez = "ズーム＆ドラッグ";
				break;

			case RU:
				rez = "зум и перемещение";
				break;

			case TR:
				rez = "Yakınlaştırma & Sürükleme";
				break;

			case KO:
				rez = "줌 & 드래그";
				break;

			case CS:
				rez = "Zoom a posun:";
				break;

			case PL:
				rez = "Powiększ i Przeciągnij";
				break;

			case UK:
				rez = "Масштаб & Перетягування";
				break;

			case ZH_TRADITIONAL:
				rez = "縮放和拖動";
				break;

			case ZH_SIMPLIFIED:
				rez = "缩放和拖动";
				break;

			case SV:
				rez = "Zooma & Dra";
				break;

			default:
				rez = "Zoom & Drag";
				break;
		}

		return rez;
	}

	/**
	 * Congratulation title for the panel shown at the end of a puzzle. rez is declared without a
	 * value, and every case plus the default assign it before break. Java's definite-assignment
	 * check requires this for the return below to compile. Both ZH variants return the same
	 * characters.
	 */
	public String getMatchEndPanelTitle() {
		String rez;

		switch (jigsawGame.langType) {
			case EN:
				rez = "Congrats!";
				break;

			case DE:
				rez = "Glückwunsch!";
				break;

			case NL:
				rez = "Gefeliciteerd!";
				break;

			case EL:
				rez = "Συγχαρητήρια!";
				break;

			case FR:
				rez = "Félicitations!";
				break;

			case IT:
				rez = "Congratulazioni!";
				break;

			case AR:
				rez = "مبروك!";
				break;

			case HI:
				rez = "मुबारक !";
				break;

			case PT:
				rez = "Parabéns!";
				break;

			case ES:
				rez = "¡Felicitaciones!";
				break;

			case ID:
				rez = "Selamat!";
				break;

			// The JA value ends with a trailing space, which is part of the returned string; width
			// measurement or comparison by a caller includes it.
			case JA:
				rez = "おめでとうございます！ ";
				break;

			case RU:
				rez = "Поздравляем!";
				break;

			case TR:
				rez = "Tebrikler!";
				break;

			case KO:
				rez = "축하합니다!";
				break;

			case CS:
				rez = "Gratulujeme!";
				break;

			case PL:
				rez = "Gratulacje!";
				break;

			case UK:
				rez = "Вітаю!";
				break;

			case ZH_TRADITIONAL:
				rez = "恭喜！";
				break;

			case ZH_SIMPLIFIED:
				rez = "恭喜！";
				break;

			case SV:
				rez = "Grattis!";
				break;

			// Unlisted languages get the same text as EN, though through a separate branch rather
			// than a shared label.
			default:
				rez = "Congrats!";
				break;
		}

		return rez;
	}

	/**
	 * Prompt line inviting the player to share a finished result; this method only supplies the
	 * wording. Same declare-then-assign shape as getMatchEndPanelTitle, with an English default
	 * equal to the EN case.
	 */
	public String getMatchEndPanelShareWithFriends() {
		String rez;

		switch (jigsawGame.langType) {
			case EN:
				rez = "Share your result with friends!";
				break;

			case DE:
				rez = "Teile deine Ergebnisse mit Freunden!";
				break;

			case NL:
				rez = "Deel je resultaat met vrienden!";
				break;

			case EL:
				rez = "Μοιραστείτε το αποτέλεσμά σας με τους φίλους σας!";
				break;

			case FR:
				rez = "Partagez vos résultats avec vos amis!";
				break;

			case IT:
				rez = "Condividi il tuo risultato con gli amici!";
				break;

			case AR:
				rez = "شارك نتائجك مع أصدقائك!";
				break;

			case HI:
				rez = "अपना नतीजा अप्ने दोस्तो के साथ सांझा करें!";
				break;

			case PT:
				rez = "Compartilhe o resultado com seus amigos!";
				break;

			case ES:
				rez = "¡Comparte tu resultado con amigos!";
				break;

			case ID:
				rez = "Bagikan hasil Anda dengan teman-teman!";
				break;

			case JA:
				rez = "友達と結果を共有しましょう！";
				break;

			case RU:
				rez = "Поделись результатом с друзьями!";
				break;

			case TR:
				rez = "Sonuçlarınızı arkadaşlarınızla paylaşın!";
				break;

			case KO:
				rez = "친구들과 당신의 결과를 경유하세요!";
				break;

			case CS:
				rez = "Sdílejte vaše výsledky s přáteli!";
				break;

			case PL:
				rez = "Podziel się swoimi wynikami z przyjaciółmi!";
				break;

			case UK:
				rez = "Поділіться з друзями результатом!";
				break;

			case ZH_TRADITIONAL:
				rez = "與朋友分享你的結果！";
				break;

			case ZH_SIMPLIFIED:
				rez = "与朋友分享你的结果！";
				break;

			case SV:
				rez = "Dela ditt resultat med vänner!";
				break;

			// Duplicate of the EN text, kept as a separate branch; editing only the EN case would
			// leave unlisted languages on the old wording.
			default:
				rez = "Share your result with friends!";
				break;
		}

		return rez;
	}

	/**
	 * Error text for a screenshot that could not be saved. It carries no cause, path or error
	 * code, so any detail about why the save failed must be shown separately. The same
	 * assign-and-break shape with an English default applies.
	 */
	public String getMatchEndPanelFailedToSaveScreenshot() {
		String rez;

		switch (jigsawGame.langType) {
			case EN:
				rez = "Failed to save screenshot!";
				break;

			case DE:
				rez = "Screenshot konnte nicht gespeichert werden!";
				break;

			case NL:
				rez = "Screenshot opslaan mislukt!";
				break;

			case EL:
				rez = "Αποτυχία αποθήκευσης screenshot!";
				break;

			case FR:
				rez = "Echec enregistrement capture d'écran!";
				break;

			case IT:
				rez = "Errore nel salvataggio dello screenshot!";
				break;

			case AR:
				rez = "فشل فى حفظ الصورة!";
				break;

			case HI:
				rez = "स्क्रीनशॉट लेने मे असफलता !";
				break;

			case PT:
				rez = "Falha ao salvar a tela!";
				break;

			case ES:
				rez = "¡No se pudo guardar la captura de pantalla!";
				break;

			case ID:
				rez = "Gagal untuk menyimpan screenshot!";
				break;

			case JA:
				rez = "スクリーンショットの保存に失敗しました！";
				break;

			case RU:
				rez = "Не удалось сохранить скриншот!";
				break;

			case TR:
				rez = "Ekran görüntüsü kaydedilirken hata meydana geldi!";
				break;

			case KO:
				rez = "스크린샷을 저장하는데 실패했습니다!";
				break;

			case CS:
				rez = "Nelze uložit screenshot!";
				break;

			case PL:
				rez = "Nie udało się zapisać zrzutu z ekranu!";
				break;

			case UK:
				rez = "Не вдалося зберегти скріншот!";
				break;

			case ZH_TRADITIONAL:
				rez = "無法保存截圖!";
				break;

			case ZH_SIMPLIFIED:
				rez = "无法保存截图！";
				break;

			case SV:
				rez = "Det gick inte att spara skärmdump!";
				break;

			default:
				rez = "Failed to save screenshot!";
				break;
		}

		return rez;
	}

    /**
     * Localized text getters, which pick a string for the game's current language and return it.
     */

    /** Returns the localized "Unknown" photo-author label for the current language. */
    public String getPhotoAuthorUnknown() {
        // Each case returns directly, so no local variable or break is needed. The default return
        // is what lets the compiler accept the method without a trailing return. A switch
        // statement over an enum is not treated as exhaustive even when every constant has a case.
        switch (jigsawGame.langType) {
            case ID:    return "Tidak diketahui";
            case PL:    return "Nieznany";
            case TR:    return "Bilinmeyen";
            case UK:    return "Невідомий";
            case CS:    return "Neznámý";
            case AR:    return "غير معروف";
            case HI:    return "अनजान";
            case DE:    return "Unbekannt";
            case NL:    return "Onbekend";
            case IT:    return "Sconosciuto";
            case RU:    return "неизвестен";
            case KO:    return "알려지지 않음";
            case ZH_TRADITIONAL: return "未知";
            case ZH_SIMPLIFIED:  return "未知";
            case JA:    return "不明";
            case SV:    return "Okänd";
            case ES:    return "Desconocido";
            case EL:    return "Άγνωστος";
            case FR:    return "Inconnu";
            case EN:    return "Unknown";
            case PT:    return "Desconhecido";
            // Unlisted languages get the English word, same as EN.
            default:    return "Unknown";
        }
    }

    /** Returns the localized body message for the "more pieces" dialog. */
    public String getDialogMorePiecesBody() {
        // Most bodies separate the suggestion from the slider hint with a blank line (two
        // newlines), so the dialog shows two paragraphs. The JA entry has only the first sentence,
        // so in Japanese the dialog shows no hint paragraph. The ZH_SIMPLIFIED value ends with a
        // trailing space that is returned as part of the text.
        switch (jigsawGame.langType) {
            case ID:    return "Coba mainkan dengan lebih banyak bagian puzzle!\n\nPetunjuk: gunakan slider di panel bawah.";
            case PL:    return "Spróbuj zagrać większą ilością puzzli!\n\nWskazówka: użyj suwaka z dolnego panelu";
            case TR:    return "Daha fazla yapboz parçalarıyla oynamayı deneyin!\n\nİpucu: alt paneldeki kaydırıcıyı kullanın.";
            case UK:    return "Спробуйте грати з більшими головоломками!\n\nПримітка: використовуйте повзунок у нижній панелі.";
            case CS:    return "Zkuste hrát s více dílky!\n\nRada: Použijte slider na bočním panelu.";
            case AR:    return "حاول ان تلعب بقطع أكثر في اللغز!\n\nتلميح: استخدم الزر المنزلق بالأسفل";
            case HI:    return "और पहेली भागो के साथ खेलने की कोशिश करें!\n\nसंकेत: नीचे के स्लाइडर पैनल का उपयोग करें।";
            case DE:    return "Versuche mit mehr Puzzleteilen zu spielen!\n\nHinweis: Nutzen Sie den Schieber unten.";
            case NL:    return "Probeer de puzzel met meer stukjes!\n\nHint: gebruik de navigatiebalk onderaan.";
            case IT:    return "Prova a giocare con più tasselli di puzzle!\n\nSuggerimento: usa il cursore del pannello in fondo.";
            case RU:    return "Поиграй с большим количеством пазлов!\n\nПодсказка: Используй слайдер в нижней панели.";
            case KO:    return "더 많은 퍼즐 조각들을 가지고 플레이를 해보세요!\n\n힌트: 아래 패널의 슬라이더를 사용하세요.";
            case ZH_TRADITIONAL: return "試著玩更多的拼圖！\n\n提示：使用底部的滑塊";
            case ZH_SIMPLIFIED:  return "试着玩更多的拼图！\n\n提示：使用底部的滑块 ";
            case JA:    return "もっとたくさんのパズルピースで遊んでみましょう！ ";
            case SV:    return "Prova att spela med fler pusselbitar!\n\nTips: använd reglaget på undersidan.";
            case ES:    return "¡Intenta jugar con más piezas de rompecabezas!\n\nPista: utiliza el deslizador en el panel inferior.";
            case EL:    return "Δοκιμάστε να παίξετε με περισσότερα κομμάτια του παζλ!\n\nΣυμβουλή: χρησιμοποιήστε τη ροδέλα στο κάτω πάνελ.";
            case FR:    return "Essayez de jouer avec plus de pièces de puzzle!\n\nAstuce: utilisez le curseur sur le panneau inférieur.";
            case EN:    return "Try playing with more puzzle pieces!\n\nHint: use the slider on the bottom panel.";
            case PT:    return "Tente jogar com mais peças!\n\nDica: use o controle na parte inferior da tela.";
            default:    return "Try playing with more puzzle pieces!\n\nHint: use the slider on the bottom panel.";
        }
    }

    /** Returns the localized title of the "more pieces" dialog. */
    public String getDialogMorePiecesTitle() {
        // Title for the dialog whose body comes from getDialogMorePiecesBody. The two are
        // independent switches, so adding a language means adding a case to both; otherwise that
        // language falls to English in whichever method lacks it.
        switch (jigsawGame.langType) {
            case ID:    return "Lebih Banyak Bagian";
            case PL:    return "Więcej Puzzli";
            case TR:    return "Daha Fazla Parça";
            case UK:    return "Бiльше";
            case CS:    return "Více dílků";
            case AR:    return "قطع أكثر";
            case HI:    return "ज्यादा भाग ";
            case DE:    return "Mehr Teile";
            case NL:    return "Meer Stukjes";
            case IT:    return "Più Pezzi";
            case RU:    return "Больше пазлов";
            case KO:    return "더 많은 조각들";
            case ZH_TRADITIONAL: return "多塊";
            case ZH_SIMPLIFIED:  return "多块";
            case JA:    return "さらに多くのピース ";
            case SV:    return "Fler bitar";
            case ES:    return "Más Piezas";
            case EL:    return "Περισσότερα κομμάτια";
            case FR:    return "Plus de Pièces";
            case EN:    return "More Pieces";
            case PT:    return "Mais Peças";
            default:    return "More Pieces";
        }
    }

    /** Returns the localized body message for the "rate the game" dialog. */
    public String getDialogRateGameBody() {
        // Direct-return switch with an English default. The HI branch is built from two adjacent
        // literals joined with +, which the compiler folds into one constant. No separator is
        // inserted at the joint, so the two parts appear back to back in the output.
        switch (jigsawGame.langType) {
            case ID:    return "Nilai permainan dan bantu kami berkembang!";
            case PL:    return "Oceń grę i pomóż nam się rozwijać!";
            case TR:    return "Oyunu oylayın ve gelişmemize yardımcı olun!";
            case UK:    return "Оцінити гру і допоможить нам рости далi!";
            case CS:    return "Ohodnoťte nás a pomozte nám růst!";
            case AR:    return "قيم اللعبة وساعدنا علي النمو!";
            case HI:    return "इस खेल का मूल्यांकन करें"
                              + "ओर हमे आगे बड्ने में सहाँ यता करें!";
            case DE:    return "Bewerten Sie das Spiel und helfen Sie uns zu wachsen!";
            case NL:    return "Beoordeel het spel en help ons!";
            case IT:    return "Dai un voto al gioco ed aiutaci a crescere!";
            case RU:    return "Оцени игру, помоги нам развиваться!";
            case KO:    return "이 게임을 평가하고 우리가 성장하는 것을 도와주세요!";
            case ZH_TRADITIONAL: return "評價這個遊戲以幫助我們拓展!";
            case ZH_SIMPLIFIED:  return "评价这个游戏以帮助我们扩展!";
            case JA:    return "ゲームのご感想をお聞かせ下さい！ ";
            case SV:    return "Betyg spelet och hjälpa oss att växa!";
            case ES:    return "¡Califica el juego y ayúdanos a crecer!";
            case EL:    return "Βαθμολογήστε το παιχνίδι και βοηθήστε μας να αναπτυχθούμε!";
            case FR:    return "Evaluez le jeu et aidez-nous à évoluer!";
            case EN:    return "Rate the game and help us grow!";
            case PT:    return "Avalie o jogo e nos ajude a crescer!";
            default:    return "Rate the game and help us grow!";
        }
    }

    /** Returns the localized title of the "rate the game" dialog. */
    public String getDialogRateGameTitle() {
        // Question used as the title of the rate-the-game dialog, paired with
        // getDialogRateGameBody through separate switches. Each language returns a literal; the
        // default and EN return the same text.
        switch (jigsawGame.langType) {
            case ID:    return "Menyukai Permainan Ini?";
            case PL:    return "Podobała ci się Gra?";
            case TR:    return "Oyunu Sevdiniz mi?";
            case UK:    return "Нравиться гра?";
            case CS:    return "Líbí se vám naše hra?";
            case AR:    return "أعجبتك اللعبة ؟";
            case HI:    return "खेल पसंद आया ?";
            case DE:    return "Sie mögen das Spiel?";
            case NL:    return "Vind je het Spel Leuk?";
            case IT:    return "Ti è piaciuto il Gioco?";
            case RU:    return "Нравится игра?";
            case KO:    return "이 게임을 좋아하나요?";
            case ZH_TRADITIONAL: return "喜歡這個遊戲嗎?";
            case ZH_SIMPLIFIED:  return "喜欢这个游戏吗?";
            case JA:    return "ゲームはお気に召しましたか？";
            case SV:    return "Gillar du spelet?";
            case ES:    return "¿Te gustó el Juego?";
            case EL:    return "Σας αρέσει το παιχνίδι;";
            case FR:    return "Vous aimez le Jeu?";
            case EN:    return "Like the Game?";
            case PT:    return "Gostando do Jogo?";
            default:    return "Like the Game?";
        }
    }

    /** Returns the localized "Photo n of total" status text shown during batch download. */
    public String getBatchDownloadStatus(int p, int total) {
        // Formats a progress line from p, the current photo number, and total, both concatenated
        // as given with no check that p stays within 1 to total. EN example: p 3 and total 10 give
        // "Photo 3 of 10". Several languages put total first: TR, AR, HI, KO and both ZH variants.
        // With the same numbers, KO gives "10개 중3번째 사진". CS ends with the noun instead of starting
        // with it. getDownloadBatchStatusXOfY is a shorter variant without the word for photo.
        switch (jigsawGame.langType) {
            case ID: return  "Foto " + p + " dari " + total;
            case PL: return  "Zdjęcie " + p + " z " + total;
            case TR: return total + " fotoğraftan "+ p + "’i";
            case UK: return  "Фотографія " + p + " з " + total;
            case CS: return p + " z " + total + " fotografií";
            case AR: return total + "الصورة رقم " +  p +  " من ";
            case HI: return "तस्वीर " + total +"में से" + p;
            case DE: return  "Foto " + p + " von " + total;
            case NL: return  "Foto " + p + " van " + total;
            case IT: return  "Foto " + p + " di " + total;
            case RU: return  "Фото " + p + " из " + total;
            case KO: return  total + "개 중" + p + "번째 사진";
            case ZH_TRADITIONAL: return  total + "張照片的第"+ p + "張照片";
            case ZH_SIMPLIFIED:  return  total + "张照片的第张"+ p + "照片";
            case JA: return  "写真" + p + "/" + total;
            case SV: return  "Foto " + p + " ay " + total;
            case ES: return  "Foto " + p + " de " + total;
            case EL: return  "Φωτογραφία " + p + " из " + total;
            case FR: return  "Photo " + p + " sur " + total;
            case EN: return  "Photo " + p + " of " + total;
            case PT: return  "Foto " + p + " de " + total;
            // Same pattern as the EN case; unlisted languages print "Photo p of total".
            default: return  "Photo " + p + " of " + total;
        }
    }

    // Localized text lookups for the download-failure messages and the too-many-pieces dialog body,
    // chosen by the game's current language type.
    
    public String getDownloadFailedNoInternet() {
        // text starts as the English message so the default branch can simply break and keep it.
        // The EN case reassigns the same value, so English output is identical whether langType is
        // EN or unlisted. The default label sits in the middle of the case list. In Java its
        // position does not matter, because control goes to default only when no case label
        // matches, wherever default is written.
        String text = "No Internet to download photos";
        switch(jigsawGame.langType) {
            case EN: text = "No Internet to download photos"; break;
            case FR: text = "Pas d'internet pour télécharger les photos"; break;
            case ES: text = "No hay internet para descargar las fotos"; break;
            case DE: text = "Kein Internet um die Fotos herunterzuladen"; break;
            case NL: text = "Geen Internet om foto's te downloaden"; break;
            case EL: text = "Δεν υπάρχει Internet για να κατεβάσετε φωτογραφίες"; break;
            case IT: text = "Nessuna connessione per scaricare foto"; break;
            case PT: text = "Sem Internet para baixar as fotos"; break;
            case RU: text = "Нет соединения с интернетом для загрузки фото"; break;
            case ZH_TRADITIONAL: text = "沒有網下載照片"; break;
            case ZH_SIMPLIFIED: text = "没有网下载照片"; break;
            case JA: text = "写真ダウンロードのためのインターネットがありません。"; break;
            case KO: text = "사진들을 다운로드할 인터넷이 없습니다";break;
            case SV: text = "Inget internet för att ladda ner bilder"; break;
            // Breaking here leaves the English initializer in text. The cases written after this
            // line are still matched normally for their own languages; default is not a cut-off
            // point.
            default: break;
            case ID: text = "Tidak ada Internet untuk mengunduh foto"; break;
            case PL: text = "Brak Internetu, aby pobrać zdjęcia"; break;
            case AR: text = "لا يوجد انترنت لتنزيل الصور"; break;
            case CS: text = "Bez internetového připojení"; break;
            case TR: text = "Fotoğrafları indirmek için internet bağlantısı yok"; break;
            case HI: text = "तस्वीर डाउनॅलोड करने के लिएइंटरनेट नही हैं"; break;
            case UK: text = "Нема Інтернета для завантаження фотографій"; break;
        }
        return text;
    }
    /**
     * Same pattern as getDownloadFailedNoInternet: English preset and a mid-list default that only
     * breaks. The wording differs from that method. This message reports that a download failed
     * and asks whether the connection is missing, while the no-internet text states outright that
     * there is none. The CS entry instead asks the user to check the connection.
     */
    public String getDownloadFailedCommError() {
        String text = "Failed to download photos. No Internet?";
        switch(jigsawGame.langType) {
            case EN: text = "Failed to download photos. No Internet?"; break;
            case DE: text = "Fotos konnten nicht heruntergeladen werden. Kein Internet?"; break;
            case NL: text = "Foto's downloaden mislukt. Geen Internet?"; break;
            case EL: text = "Απέτυχε η λήψη φωτογραφιών. Δεν υπάρχει Internet;"; break;
            case FR: text = "Echec dans le téléchargement de photos. Pas d'Internet?"; break;
            case ZH_TRADITIONAL: text = "無法下載照片。沒有網？"; break;
            case ZH_SIMPLIFIED: text = "无法下载照片。没有网？"; break;
            case IT: text = "Errore nello scaricamento delle foto. Nessuna connessione?"; break;
            case JA: text = "写真ダウンロードに失敗しました。インターネット接続をご確認下さい。"; break;
            case KO: text = "사진들을 다운로드하는데 실패했습니다. 인터넷이 없나요?";break;
            case PT: text = "Falha ao baixar as fotos. Sem Internet?"; break;
            case RU: text = "Не удалось загрузить фото. Нет соединения с интернетом?"; break;
            case ES: text = "No se pudieron descargar las fotos. ¿No hay Internet?"; break;
            case SV: text = "Misslyckades att ladda ner bilder. Inget Internet?"; break;
            // Unlisted languages keep the English preset; the cases that follow still apply to ID,
            // PL, AR, CS, TR, HI and UK.
            default: break;
            case ID: text = "Gagal mengunduh foto. Tidak ada Internet?"; break;
            case PL: text = "Nie udało się pobrać zdjęć. Brak Internetu?"; break;
            case AR: text = "فشل في تنزيل الصور. لا يوجد انترنت ؟"; break;
            case CS: text = "Nelze stáhnout fotografie. Zkontrolujte vaše připojení!"; break;
            case TR: text = "Fotoğraflar indirilemedi. İnternetiniz yok mu?"; break;
            case HI: text = "तस्वीरेंडाउनॅलोड करने में असफल । इंटरनेट नही"; break;
            case UK: text = "Не вдалося завантажити фотографії. Нема Інтернета?"; break;
        }
        return text;
    }
    /**
     * isApple picks between two wordings in every branch: true selects the text naming the Apple
     * tablet, false the text naming tablets in general. EN example with isApple false: "This
     * puzzle size works best on Tablets. Try anyway?". The initializer evaluates the same English
     * choice, so the mid-list default can break and return it unchanged. Every value ends with a
     * question, since the dialog asks whether to go ahead.
     */
    public String getDialogTooManyPiecesBody(boolean isApple) {
        // Computed before the switch so that the default branch needs no assignment of its own;
        // the EN case then repeats the identical expression.
        String text = isApple ? "This puzzle size works best on an iPad. Try anyway?" : "This puzzle size works best on Tablets. Try anyway?";
        switch(jigsawGame.langType) {
            case EN: text = isApple ? "This puzzle size works best on an iPad. Try anyway?" : "This puzzle size works best on Tablets. Try anyway?"; break;
            case FR: text = isApple ? "Cette taille de puzzle fonctionne mieux sur iPad. Essayez de toute façon?" : "Cette taille de puzzle fonctionne mieux sur tablette. Essayez de toute façon?"; break;
            case ES: text = isApple ? "Este tamaño de rompecabezas funciona mejor en un iPad. ¿Intentar de todas formas?" : "Este tamaño de rompecabezas funciona mejor en Tabletas. ¿Intentar de todas formas?"; break;
            case DE: text = isApple ? "Diese Puzzlegröße funktioniert am besten am iPad. Trotzdem versuchen?" : "Diese Puzzlegröße funktioniert am besten mit Tablets. Trotzdem versuchen?"; break;
            case NL: text = isApple ? "Dit puzzelformaat werkt het beste op een iPad. Toch proberen?" : "Dit puzzelformaat werkt het beste op een Tablet. Toch proberen?"; break;
            case EL: text = isApple ? "Αυτό το μέγεθος παζλ λειτουργεί καλύτερα σε ένα iPad. Δοκιμή έτσι κι αλλιώς;" : "Αυτό το μέγεθος παζλ λειτουργεί καλύτερα σε τάμπλετ. Δοκιμή έτσι κι αλλιώς;"; break;
            case IT: text = isApple ? "Questo puzzle è più adatto ad un iPad. Vuoi provare comunque?" : "Questo puzzle è più adatto ad un Tablet. Vuoi provare comunque?"; break;
            case PT: text = isApple ? "Esse tamanho funciona melhor no iPad. Tentar mesmo assim?" : "Esse tamanho funciona melhor em Tablets. Tentar mesmo assim?"; break;
            case RU: text = isApple ? "Этот размер пазлов лучше всего подходит для iPad. Всё равно попробовать?" : "Этот размер пазла лучше всего подходит для планшета. Всё равно попробовать?"; break;
            case ZH_TRADITIONAL: text = isApple ? "這個拼圖的大小最適合在iPad上玩。試試呢？" : "這個難題的大小最適合平板電腦上玩。試試呢？"; break;
            case ZH_SIMPLIFIED: text = isApple ? "这个拼图的大小最适合在iPad上玩。试试呢？" : "这个难题的大小最适合平板电脑上。试试呢？"; break;
            case JA: text = isApple ? "このパズルの大きさはiPadに最適ですが、続行しますか？ " : "このパズルの大きさはタブレットに最適ですが、続行しますか？ "; break;
            case KO: text = isApple ? "이 퍼즐 사이즈는 아이패드에서 제일 잘 됩니다. 어쩻든 해보시겠습니까?" : "이 퍼즐 사이즈는 태블릿에서 제일 잘 됩니다. 어쩻든 해보시겠습니까? "; break;
            case SV: text = isApple ? "Denna pusselstorlek fungerar bäst på en iPad. Försök ändå?" : "Denna pusselstorlek fungerar bäst på plattor. Försök ändå?"; break;
            // Default placement mid-list has no effect on matching; languages without a case keep
            // the English sentence chosen by isApple above.
            default: break;
            case ID: text = isApple ? "Ukuran puzzle ini terbaik untuk iPad. Coba saja?" : "Ukuran puzzle ini terbaik untuk Tablet. Coba saja?"; break;
            case PL: text = isApple ? "Ten rozmiar puzzli najlepiej działa na iPadzie. Mimo to wciąż chcesz spróbować?" : "Ten rozmiar puzzli najlepiej działa na Tabletach. Mimo to wciąż chcesz spróbować?"; break;
            case AR: text = isApple ? "يعمل لغز بهذا الحجم بشكل أفضل علي الآيباد. أتريد تجربته بغض النظر عن ذلك ؟" : "يعمل لغز بهذا الحجم بشكل أفضل علي الجهاز اللوحي. أتريد تجربته بغض النظر عن ذلك ؟"; break;
            case CS: text = isApple ? "Tato velikost vyhovuje iPadu! Chcete ji zkusit?" : "Tato velikost vyhovuje tabletům! Chcete ji zkusit?"; break;
            case TR: text = isApple ? "Bu yapboz boyutu en iyi iPad’de çalışır. Yine de denemek ister misiniz?" : "Bu yapboz boyutu en iyi Tabletlerde çalışır. Yine de denemek ister misiniz?"; break;
            case HI: text = isApple ? "ये पहेली आकार iPad पर उत्तम काम करता हैं!ऐसे ही एस्तेमाल करें?" : "ये पहेली आकार Tablets पर उत्तम काम करता हैं!ऐसे ही एस्तेमाल करें?"; break;
            case UK: text = isApple ? "Розмір цієї головоломки найкраще працює на IPad. Все одно спробувати?" : "Розмір цієї головоломки найкраще працює на Tablets. Все одно спробувати?" ; break;
        }
        return text;
    }

    // Getters that return localized dialog titles and bodies, chosen by the game's language type.

    public String getDialogTooManyPiecesTitle() {
        // default is stacked directly above case EN with no statement between them, so unlisted
        // languages fall through into the EN assignment. Writing default first is legal Java and
        // does not change which case label matches. translation has no initializer; this shared
        // path is what guarantees it is assigned for any language.
        String translation;
        switch (jigsawGame.langType) {
            default:
            case EN:
                // Title paired with getDialogTooManyPiecesBody. The body varies with isApple; this
                // title does not.
                translation = "Too Many Pieces";
                break;
            case AR:
                translation = "القطع كثيرة جدا";
                break;
            case PT:
                translation = "Muitas Peças";
                break;
            case RU:
                translation = "Слишком много пазлов";
                break;
            case NL:
                translation = "Te Veel Stukjes";
                break;
            case FR:
                translation = "Trop De Pièces";
                break;
            case IT:
                translation = "Troppi Pezzi";
                break;
            case ZH_TRADITIONAL:
                translation = "太多塊";
                break;
            case ZH_SIMPLIFIED:
                translation = "太多块";
                break;
            case HI:
                translation = "बहुत से भाग ";
                break;
            case JA:
                translation = "ピースが多すぎます ";
                break;
            case DE:
                translation = "Zu viele Teile";
                break;
            case KO:
                translation = "조각이 너무 많습니다";
                break;
            case ES:
                translation = "Demasiadas Piezas";
                break;
            case SV:
                translation = "För många bitar";
                break;
            case EL:
                translation = "Πάρα πολλά κομμάτια";
                break;
            case ID:
                translation = "Terlalu Banyak Bagian";
                break;
            case PL:
                translation = "Zbyt Wiele Puzzli";
                break;
            case TR:
                translation = "Çok Fazla Parça Mevcut";
                break;
            case UK:
                translation = "Занадто багато частин";
                break;
            case CS:
                translation = "Příliš mnoho dílků";
                break;
        }
        return translation;
    }

    /**
     * Title for the choice between a new purchase and restoring an earlier one. It uses the same
     * default-above-EN stacking as getDialogTooManyPiecesTitle. The body text comes from
     * getDialogBuyOrRestoreBody, and the single button words from getDialogButtonTextBuy and
     * getDialogButtonTextRestore, each with its own switch.
     */
    public String getDialogBuyOrRestoreTitle() {
        String translation;
        switch (jigsawGame.langType) {
            default:
            case EN:
                translation = "Buy or Restore?";
                break;
            case AR:
                translation = "شراء أم استرجاع ؟";
                break;
            case PT:
                translation = "Comprar ou Restaurar?";
                break;
            case RU:
                translation = "Купить или восстановить?";
                break;
            case NL:
                translation = "Kopen of Herstellen?";
                break;
            case FR:
                translation = "Achetez ou Restaurez?";
                break;
            case IT:
                translation = "Acquista o Ripristina?";
                break;
            case ZH_TRADITIONAL:
                translation = "購買或還原？";
                break;
            case ZH_SIMPLIFIED:
                translation = "购买或还原？";
                break;
            case HI:
                translation = "खरीदे या पुनःस्थापन";
                break;
            case JA:
                // The JA value carries a trailing space, which is returned as part of the string.
                translation = "購入またはリストアをご希望ですか？ ";
                break;
            case DE:
                translation = "Kaufen oder Restaurieren?";
                break;
            case KO:
                translation = "구입하거나 복구하시겠습니까?";
                break;
            case ES:
                translation = "¿Comprar o Restaurar?";
                break;
            case SV:
                translation = "Köp eller Återställ?";
                break;
            case EL:
                translation = "Αγορά ή Επαναφορά;";
                break;
            case ID:
                translation = "Beli atau Kembalikan?";
                break;
            case PL:
                translation = "Kup lub Przywróć?";
                break;
            case TR:
                translation = "Satın Al veya Restore Et?";
                break;
            case UK:
                translation = "Купити або Відновити?";
                break;
            case CS:
                translation = "Zakoupit či obnovit?";
                break;
        }
        return translation;
    }

    /**
     * Explains both options in one text. Most languages put the Restore explanation first and Buy
     * second, separated by a blank line (two newlines). The AR value has no newline and runs as
     * one paragraph, and the PT value words the Restore part around past purchases. default is
     * stacked on EN at the top, so unlisted languages receive the English explanation.
     */
    public String getDialogBuyOrRestoreBody() {
        String translation;
        switch (jigsawGame.langType) {
            default:
            case EN:
                translation = "Restore: select it if you have already purchased and want to restore it.\n\nBuy: select it if you have never bought Remove Ads.";
                break;
            case AR:
                translation = "استرجاع: إختر هذا اذا كنت اشتريت وتريد استرجاع هذاشراء: إختر هذا اذا لم تشتر حذف الاعلانات من قبل";
                break;
            case PT:
                translation = "Restaurar: selecione se você já comprou Remover Propagandas no passado.\n\nComprar: selecione para iniciar uma nova compra.";
                break;
            case RU:
                translation = "Восстановить: выбери эту опцию, если покупка уже сделана, и нужно восстановить её.\n\nКупить: выбери эту опцию, если возможность сокрытия рекламы еще не была куплена";
                break;
            case NL:
                translation = "Herstellen: selecteer als je het al gekocht hebt en het opnieuw wilt instellen.\n\nKopen: selecteer als je nog nooit Advertenties Verwijderen hebt gekocht.";
                break;
            case FR:
                translation = "Restaurer: sélectionnez si vous avez déjà acheté et si vous voulez le restaurer.\n\nAcheter: sélectionner si vous n'avez jamais acheté Retirer annonces.";
                break;
            case IT:
                translation = "Ripristina: seleziona se hai già acquistato e lo vuoi ripristinare.\n\nAcquista: seleziona se non hai mai acquistato Rimuovi Ads.";
                break;
            case ZH_TRADITIONAL:
                translation = "恢復：請選擇它，如果你已經購買了，想恢復它。\n\n買：選擇它，如果你從來沒有買過刪除廣告。";
                break;
            case ZH_SIMPLIFIED:
                translation = "恢复：请选择它，如果你已经购买了，想恢复它。\n\n买：选择它，如果你从来没有买过删除广告。";
                break;
            case HI:
                translation = "पुनःस्थापन: इसे चुने यदि आप खरीद चुकेहैंओर इसेपुनस्थापितकरना चाहते हैं \n\nखरीदे : इसे चुने यदि आपने ये नही खरीदामशहूरी हटाए ।";
                break;
            case JA:
                translation = "リストア：既に購入記録があり、それを復元する場合にお選び下さい。\n\n購入：広告除去オプションの購入履歴が無い場合にだけ、ご選択下さい。 ";
                break;
            case DE:
                translation = "Restaurieren: Wählen Sie dies wenn Sie bereits gekauft haben und es wiederherstellen möchten.\n\nKaufen: Wählen Sie dies wenn Sie die Werbung noch nie entfernt haben.";
                break;
            case KO:
                translation = "복구: 당신이 이미 구입했던 적이 있고 복구하기를 원한다면 선택하세요.\n\n구입: 당신이 구입한 적이 없고 광고를 제거하려면 선택하세요.";
                break;
            case ES:
                translation = "Restaurar: selecciónalo si ya has comprado y quieres restaurarlo.\n\nComprar: selecciónalo si nunca has comprado Eliminar Anuncios.";
                break;
            case SV:
                translation = "Återställ: välj om du redan har köpt och vill återställa det.\n\nKöp: välj om du aldrig har köpt Remove Ads.";
                break;
            case EL:
                translation = "Επαναφορά: επιλέξτε το αν το έχετε ήδη αγοράσει και θέλετε να το επαναφέρετε.\n\nΑγορά: επιλέξτε το αν δεν έχετε αγοράσει ποτέ την Αφαίρεση Διαφημίσεων.";
                break;
            case ID:
                translation = "Kembalikan: pilihlah jika Anda telah membeli dan ingin mengembalikannya.\n\nBeli: pilihlah jika Anda belum pernah membeli Hilangkan Iklan.";
                break;
            case PL:
                translation = "Przywróć: wybierz tę opcję, jeśli już dokonałeś zakupu i chcesz go przywrócić.\n\nKup: wybierz tę opcję, jeśli nigdy nie dokonałeś zakupu Usunięcia Reklam.";
                break;
            case TR:
                translation = "Restore: Daha önce satın aldıysanız ve restore etmek istiyorsanız seçin.\n\nSatın Al: Reklamları Kaldırmayı daha önce satın almadıysanız seçin.";
                break;
            case UK:
                translation = "Відновлення: виберіть, якщо ви вже придбали і хочете відновити його.\n\nКупити: вибрати його, якщо ви ніколи не купували. Видалити оголошення.";
                break;
            case CS:
                translation = "Obnovit: Vyberte, pokud jste něco již koupili a přejete si to obnovit!\n\nZakoupit: Vyberte, pokud jste nikdy nezakoupili Remove ads.";
                break;
        }
        return translation;
    }

    /**
     * Returns localized texts, chosen by the game's language.
     */


    public String getErrorPhotoTooSmall(int photoWidth, int photoHeight) {
        // Only formats the message. The 768 x 768 minimum is literal text inside every string, so
        // this method performs no size check, and a different limit would need the figure edited
        // in every branch. The two dimensions are appended as width then height. EN example: 640
        // and 480 give "Photo too small! Minimum: 768 x 768. Selected photo: 640 x 480". In the JA
        // and both ZH branches the minimum is written with an escaped symbol rather than plain " x
        // ".
        switch (jigsawGame.langType) {
            case EN:
                return "Photo too small! Minimum: 768 x 768. Selected photo: " + photoWidth + " x "+ photoHeight;
            case IT:
                return "Foto troppo piccola! Minimo: 768 x 768. Foto selezionata: " + photoWidth + " x " + photoHeight;
            case TR:
                return "Fotoğraf çok küçük! Minimum: 768 x 768. Seçili fotoğraf: " + photoWidth + " x " + photoHeight;
            case RU:
                return "Фото слишком маленькое! Минимальные размеры: 768 x 768. Размеры выбранного фото: " + photoWidth + " x " + photoHeight;
            case ID:
                return "Foto terlalu kecil! Maksimal: 768 x 768. Foto yang dipilih: " + photoWidth + " x " + photoHeight;
            case DE:
                return "Foto zu klein! Minimum 768 x 768. Gewähltes Foto: " + photoWidth + " x " + photoHeight;
            case JA:
                // The escape inside this literal is resolved at compile time; only the two
                // appended numbers change between calls.
                return "写真が小さすぎます！768 \u00d7 768以上にして下さい。選択した写真のサイズ： " + photoWidth + " x " + photoHeight;
            case FR:
                return "Photo trop petite! Minimum: 768 x 768. Photo sélectionnée: " + photoWidth + " x " + photoHeight;
            case ES:
                return "¡Foto demasiado pequeña! Mínimo: 768 x 768. Foto seleccionada: " + photoWidth + " x " + photoHeight;
            case PL:
                return "Zdjęcie za małe! Minimalny rozmiar to: 768 x 768. Wybrane zdjęcie: " +photoWidth + " x " +photoHeight ;
            case EL:
                return "Φωτογραφία πάρα πολύ μικρή! Ελάχιστο: 768 x 768. Επιλεγμένη φωτογραφία: " +photoWidth + " x " +photoHeight;
            case NL:
                return "Foto is te klein! Minimum: 768 x 768. De gekozen foto is: " +photoWidth + " x " +photoHeight;
            case PT:
                return "Foto muito pequena! Mínimo: 768 x 768. Foto selecionada: " +photoWidth + " x " +photoHeight;
            case SV:
                return "Foto för litet! Minst: 768 x 768. Valt foto: " + photoWidth + " x " + photoHeight;
            case HI:
                return "तस्वीर बहुत छोटी ! कम से कम : 768 x 768 चुनी हुइ तस्वीर : " +photoWidth + " x " +photoHeight;
            case CS:
                return "Fotografie je příliš malá! Minimum je 768 x 768. Vybrané foto má velikost: " + photoWidth + " x " + photoHeight;
            case UK:
                return "\u0424\u043e\u0442\u043e \u0434\u0443\u0436\u0435 \u043c\u0430\u043b\u0435! \u041c\u0456\u043d\u0456\u043c\u0443\u043c: 768 \u0445 768. \u0412\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0456\u044e: " + photoWidth + " x " + photoHeight;
            case AR:
                return "الصورة صغيرة جدا! الحد الأدنى: 768 x 768. الصورة المختارة: " +photoWidth + " x " +photoHeight;
            case ZH_SIMPLIFIED:
                return "照片太小了！最低配置：768点\u00afx768选定的照片： " + photoWidth + " x " +photoHeight;
            case ZH_TRADITIONAL:
                return "照片太小了！最低配置：768點\u00afx768選定的照片"+ photoWidth + " x " +photoHeight;
            case KO:
                return "사진이 너무 작습니다! 최소 : 768 x 768. 선택된 사진: " +photoWidth + " x " +photoHeight;
        }
        // There is no default label, so any unlisted language leaves the switch and reaches this
        // English return. Java also requires a statement here, because a switch statement over an
        // enum is not treated as exhaustive.
        return "Photo too small! Minimum: 768 x 768. Selected photo: " + photoWidth + " x " + photoHeight;
    }

    /**
     * Short error for a photo that could not be stored. It uses direct returns per case and the
     * same English fallback after the switch as getErrorPhotoTooSmall. No file name or cause is
     * included.
     */
    public String getErrorFailedToSavePhoto() {
        switch (jigsawGame.langType) {
            case EN:
                return "Failed to save photo!";
            case FR:
                return "Echec enregistrement photo!";
            case ES:
                return "¡No se pudo guardar la foto!";
            case IT:
                return "Errore nel salvataggio della foto!";
            case DE:
                return "Foto konnte nicht gespeichert werden!";
            case TR:
                return "Fotoğraf kaydeilemedi!";
            case RU:
                return "Не удалось сохранить фото!";
            case JA:
                return "写真が保存できませんでした！ ";
            case PT:
                return "Falha ao salvar foto!";
            case PL:
                return "Nie udało się zapisać zdjęcia!";
            case ID:
                return "Gagal menyimpan foto!";
            case EL:
                return "Αποτυχία αποθήκευσης της φωτογραφίας!";
            case NL:
                return "Foto opslaan mislukt!";
            case SV:
                return "Det gick inte att spara fotot!";
            case HI:
                return "तस्वीर save करने मे असफलता";
            case CS:
                return "Nelze uložit fotografii!";
            case UK:
                return "\u041d\u0435\u043c\u043e\u0436\u043b\u0438\u0432\u043e \u0437\u0431\u0435\u0440\u0435\u0433\u0442\u0438 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444i\u044e!";
            case AR:
                return "حفظ الصورة فشل!";
            case ZH_SIMPLIFIED:
                return "无法保存照片！";
            case ZH_TRADITIONAL:
                return "無法保存照片！";
            case KO:
                return "사진을 저장하는데 실패했습니다!";
        }
        // Reached for any language without a case above; the text equals the EN branch.
        return "Failed to save photo!";

    }

    /**
     * Confirmation shown after a user photo has been turned into a puzzle; no photo or puzzle
     * detail is inserted. Each language returns a literal, and any unlisted value falls out of the
     * switch to the English line at the end. The CS text ends after the first sentence, without
     * the second exclamation that the other languages add.
     */
    public String getNewPuzzleCreated() {
        switch (jigsawGame.langType) {
            case EN:
                return "New puzzle created from your photo! Enjoy!";
            case FR:
                return "Nouveau puzzle créé depuis votre photo! Amusez-vous bien!";
            case ES:
                return "¡Nuevo puzzle creado de tu foto! ¡Disfruta!";
            case IT:
                return "Nuovo puzzle creato dalla tua foto! Buon divertimento!";
            case DE:
                return "Neues Puzzle wurde aus Ihren Fotos erzeugt! Viel Spaß!";
            case TR:
                return "Fotoğrafınızdan yapboz oluşturuldu! Keyfini çıkarın!";
            case RU:
                return "Новые пазлы созданы из твоей фотографии! Наслаждайся!";
            case JA:
                return "あなたの写真から新しいパズルが作成されました！お楽しみ下さい！ ";
            case PT:
                return "Novo quebra-cabeça criado da sua foto! Divirta-se!";
            case PL:
                return "Nowa układanka stworzona z twojego zdjęcia! Baw się dobrze!";
            case ID:
                return "Puzzle baru yang dibuat dari foto Anda! Selamat menikmati!";
            case EL:
                return "Δημιουργήθηκε νέο παζλ από τη φωτογραφία σας! Απολαύστε το!";
            case NL:
                return "Nieuwe puzzel, gemaakt van jouw foto! Veel plezier!";
            case SV:
                return "Nya pussel som skapats från ditt foto! Njut!";
            case HI:
                return "आपकी तस्वीरोंसे नई पहेली बन गई ! आनंद ले !";
            case CS:
                return "Nové puzzle vytvořené z vaší fotografie!";
            case UK:
                return "Новий пазл з вашого фото! Насолоджуйтесь!";
            case AR:
                return "لغز جديد تم صنعه من صورتك! استمتع!";
            case ZH_SIMPLIFIED:
                return "从你的照片创建新的拼图！ 享受！";
            case ZH_TRADITIONAL:
                return "從你的照片創建新的拼圖！享受！";
            case KO:
                return "당신 사진으로부터 새로운 퍼즐이 만들어졌습니다! 즐기세요!";
        }
        return "New puzzle created from your photo! Enjoy!";
    }

    /**
     * Returns the loading word with a trailing ellipsis, unlike getSplashLoadingText, which
     * returns the bare word. Use this one where the dots are not added by the display. HI has no
     * ellipsis and ends with a space. Unlisted languages reach the English return after the
     * switch.
     */
    public String getLoadingMatchTitleLoading() {
        switch (jigsawGame.langType) {
            case EN:
                return "Loading...";
            case FR:
                return "Chargement...";
            case ES:
                return "Cargando...";
            case IT:
                return "Caricamento...";
            case DE:
                return "Laden...";
            case TR:
                return "Yükleniyor...";
            case RU:
                return "Загружаемся...";
            case JA:
                return "読み込み中...";
            case PT:
                return "Carregando...";
            case PL:
                return "Ładowanie...";
            case ID:
                return "Memuat...";
            case EL:
                return "Φόρτωση...";
            case NL:
                return "Laden...";
            case SV:
                return "Laddar...";
            case HI:
                return "लोड हो रहाँहैं ";
            case CS:
                return "Načítání...";
            case UK:
                return "Загрузка...";
            case AR:
                return "تحميل...";
            case ZH_SIMPLIFIED:
                return "加载...";
            case ZH_TRADITIONAL:
                return "加載...";
            case KO:
                return "로딩중...";
        }
        return "Loading...";
    }

    /**
     * Appends the photo id in parentheses at the end of every variant, so the id stays visible
     * whatever the language. EN example: id 17 gives "Error loading photo (17)". A negative id
     * prints with its minus sign, since int concatenation uses the plain decimal form. Unlisted
     * languages reach the English return after the switch.
     */
    public String getErrorLoadingPhoto(int selectedPhotoId) {
        switch (jigsawGame.langType) {
            case EN:
                return "Error loading photo (" + selectedPhotoId + ")";
            case FR:
                return "Erreur chargement photo (" + selectedPhotoId + ")";
            case ES:
                return "Error al cargar la foto (" + selectedPhotoId + ")";
            case IT:
                return "Errore nel caricamento della foto (" + selectedPhotoId + ")";
            case DE:
                return "Fehler beim Laden des Fotos (" + selectedPhotoId + ")";
            case TR:
                return "Fotoğraf yüklenirken hata meydana geldi (" + selectedPhotoId + ")";
            case RU:
                return "Произошла ошибка при загрузке фото (" + selectedPhotoId + ")";
            case JA:
                return "写真の読み込みエラー(" + selectedPhotoId + ")";
            case PT:
                return "Erro carregando foto (" + selectedPhotoId + ")";
            case PL:
                return "Wystąpił błąd przy ładowaniu zdjęcia (" + selectedPhotoId + ")";
            case ID:
                return "Error dalam memuat foto (" + selectedPhotoId + ")";
            case EL:
                // The Greek text is stored as Unicode escapes, which the compiler resolves; only
                // the id concatenation happens at run time.
                return "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03ba\u03b1\u03c4\u03ac \u03c4\u03b7 \u03c6\u03cc\u03c1\u03c4\u03c9\u03c3\u03b7 \u03c6\u03c9\u03c4\u03bf\u03b3\u03c1\u03b1\u03c6\u03b9\u03b1\u03c2 (" + selectedPhotoId + ")";
            case NL:
                return "Error bij het laden van de foto (" + selectedPhotoId + ")";
            case SV:
                return "Fel vid inläsning av bild (" + selectedPhotoId + ")";
            case HI:
                return "तस्वीर लोड होने मे परेशानी (" + selectedPhotoId + ")";
            case CS:
                return "Chyba při načítání (" + selectedPhotoId + ")";
            case UK:
                return "Помилка при завантаженні фото (" + selectedPhotoId + ")";
            case AR:
                return "خطأ في تحميل الصورة (" + selectedPhotoId + ")";
            case ZH_SIMPLIFIED:
                return "错误加载照片 (" + selectedPhotoId + ")";
            case ZH_TRADITIONAL:
                return "錯誤加載照片 (" + selectedPhotoId + ")";
            case KO:
                return "사진 로딩중 에러가 발생했습니다 (" + selectedPhotoId + ")";
        }
        return "Error loading photo (" + selectedPhotoId + ")";
    }




    /**
     * Entry point for theme labels. It checks for a null theme, then dispatches on language to one
     * private helper, each of which switches on the theme and returns a literal. Unlisted
     * languages use the English helper. Worked example: langType DE with CASTLES goes to
     * getThemeNameGerman and returns "Schlösser". Because the helpers are private, this is the
     * only way callers reach them.
     */
    public String getThemeName(final JigsawPuzzleTheme themeType) {
        // Guards the helpers. They switch on themeType directly, and a switch on a null enum
        // throws NullPointerException, so null becomes an empty string here instead.
        // getDownloadBatchFinishedSuccess passes the game's selectedTheme through this method, so
        // a missing selection yields its sentence with nothing where the theme name would go.
        if (themeType == null) return "";
        switch (jigsawGame.langType) {
            case AR:
                return getThemeNameArabic(themeType);
            case CS:
                return getThemeNameCzech(themeType);
            case DE:
                return getThemeNameGerman(themeType);
            case EL:
                return getThemeNameGreek(themeType);
            case ES:
                return getThemeNameSpanish(themeType);
            case EN:
                return getThemeNameEnglish(themeType);
            case FR:
                return getThemeNameFrench(themeType);
            case HI:
                return getThemeNameHindi(themeType);
            case ID:
                return getThemeNameIndonesian(themeType);
            case IT:
                return getThemeNameItalian(themeType);
            case JA:
                return getThemeNameJapanese(themeType);
            case KO:
                return getThemeNameKorean(themeType);
            case NL:
                return getThemeNameDutch(themeType);
            case PL:
                return getThemeNamePolish(themeType);
            case PT:
                return getThemeNamePortuguese(themeType);
            case RU:
                return getThemeNameRussian(themeType);
            case SV:
                return getThemeNameSwedish(themeType);
            case TR:
                return getThemeNameTurkish(themeType);
            case UK:
                return getThemeNameUkranian(themeType);
            case ZH_SIMPLIFIED:
                return getThemeNameChineseSimplified(themeType);
            case ZH_TRADITIONAL:
                return getThemeNameChineseTraditional(themeType);

            default:
                // Unlisted languages show English theme names rather than failing.
                return getThemeNameEnglish(themeType);
        }
    }

    /**
     * Each per-language helper has the same shape: one case per theme constant returning a literal
     * label, plus a default returning the constant's name(). A theme with no case here therefore
     * displays its raw identifier, for example a constant named FOO would show as "FOO", instead
     * of throwing. This helper is only reached through getThemeName, which has already rejected
     * null.
     */
    private String getThemeNamePolish(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Samoloty";
            case ANIMALS:
                return "Zwierzęta";
            case BEACHES:
                return "Plaże";
            case BIRDS:
                return "Ptaki";
            case BRIDGES:
                return "Mosty";
            case CARS:
                return "Samochody";
            case CASTLES:
                return "Zamki";
            case CAVES:
                return "Jaskinie";
            case FLOWERS:
                return "Kwiaty";
            case FRUITS:
                return "Owoce";
            case HOLIDAYS:
                return "Wakacje";
            case INSECTS:
                return "Owady";
            case LAKES:
                return "Jeziora";
            case LANDMARKS:
                return "Zabytki";
            case LIGHTHOUSES:
                return "Latarnie Morskie";
            case MOUNTAINS:
                return "Góry";
            case OCEAN:
                return "Oceany";
            case PAINTINGS:
                return "Sztuka";
            case PETS:
                return "Zwierzątka Domowe";
            case ROADS:
                return "Drogi";
            case SHIPS:
                return "Statki";
            case SPORTS:
                return "Sporty";
            case TRAINS:
                return "Pociągi";
            case URBAN:
                return "Miasta";
            case WEATHER:
                return "Pogoda";
            // USER_CUSTOM is the theme for the user's own photos; in every helper it maps to a
            // phrase addressed to the user rather than a category noun.
            case USER_CUSTOM:
                return "Twoje Zdjęcia!";
            default:
                // name() returns the constant exactly as declared in the enum, so an untranslated
                // theme appears as its upper-case identifier on screen.
                return themeType.name();
        }
    }

    /**
     * Turkish labels, same shape as the Polish helper. Case order follows the enum names
     * alphabetically here; order has no effect on matching. Only reached from getThemeName with a
     * non-null theme.
     */
    private String getThemeNameTurkish(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Uçaklar";
            case ANIMALS:
                return "Hayvanlar";
            case BEACHES:
                return "Sahiller";
            case BIRDS:
                return "Kuşlar";
            case BRIDGES:
                return "Köprüler";
            case CARS:
                return "Arabalar";
            case CASTLES:
                return "Kaleler";
            case CAVES:
                return "Mağaralar";
            case FLOWERS:
                return "Çiçekler";
            case FRUITS:
                return "Meyveler";
            case HOLIDAYS:
                return "Tatil Yerleri";
            case INSECTS:
                return "Böcekler";
            case LAKES:
                return "Göller";
            case LANDMARKS:
                return "Önemli Yerler";
            case LIGHTHOUSES:
                return "Deniz Fenerleri";
            case MOUNTAINS:
                return "Dağlar";
            case OCEAN:
                return "Okyanus";
            case PAINTINGS:
                return "Sanatlar";
            case PETS:
                return "Ev Hayvanları";
            case ROADS:
                return "Yollar";
            case SHIPS:
                return "Gemiler";
            case SPORTS:
                return "Sporlar";
            case TRAINS:
                return "Trenler";
            case URBAN:
                return "Şehirler";
            case WEATHER:
                return "Hava";
            case USER_CUSTOM:
                return "Kendi Fotoğraflarınız!";
            default:
                // Fallback to the constant's name for any theme added without a Turkish label.
                return themeType.name();
        }
    }

    /**
     * Ukrainian labels, reached only through getThemeName for UK. The method name is used as
     * declared; callers reference it by that spelling, so renaming it means updating the dispatch
     * in getThemeName too.
     */
    private String getThemeNameUkranian(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Літаки";
            case ANIMALS:
                return "Тварини";
            case BEACHES:
                return "Пляжі";
            case BIRDS:
                return "Птахи";
            case BRIDGES:
                return "Мости";
            case CARS:
                return "Автомобілі";
            case CASTLES:
                return "Замки";
            case CAVES:
                return "Печери";
            case FLOWERS:
                return "Квіти";
            case FRUITS:
                return "Фрукти";
            case HOLIDAYS:
                return "Канікули";
            case INSECTS:
                return "Комахи";
            case LAKES:
                return "Озера";
            case LANDMARKS:
                return "Орієнтири";
            case LIGHTHOUSES:
                return "Маяки";
            case MOUNTAINS:
                return "Гори";
            case OCEAN:
                return "Океан";
            case PAINTINGS:
                return "Мистецтва";
            case PETS:
                return "Домашні тварини";
            case ROADS:
                return "Дороги";
            case SHIPS:
                return "Кораблі";
            case SPORTS:
                return "Спорт";
            case TRAINS:
                return "Потяги";
            case URBAN:
                return "Міста";
            case WEATHER:
                return "Погода";
            case USER_CUSTOM:
                return "Ваши фотки!";
            default:
                return themeType.name();
        }
    }

    /**
     * Czech labels. As in the other helpers, a case label absent from this switch would not be a
     * compile error; the theme would just show its constant name through the default.
     */
    private String getThemeNameCzech(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Letadla";
            case ANIMALS:
                return "Zvířata";
            case BEACHES:
                return "Pláže";
            case BIRDS:
                return "Ptáci";
            case BRIDGES:
                return "Mosty";
            case CARS:
                return "Auta";
            case CASTLES:
                return "Hrady";
            case CAVES:
                return "Jeskyně";
            case FLOWERS:
                return "Květiny";
            case FRUITS:
                return "Ovoce";
            case HOLIDAYS:
                return "Prázdniny";
            case INSECTS:
                return "Hmyz";
            case LAKES:
                return "Jezera";
            case LANDMARKS:
                return "Zajímavosti";
            case LIGHTHOUSES:
                return "Majáky";
            case MOUNTAINS:
                return "Hory";
            case OCEAN:
                return "Oceán";
            case PAINTINGS:
                return "Umění";
            case PETS:
                return "Mazlíčci";
            case ROADS:
                return "Silnice";
            case SHIPS:
                return "Lodě";
            case SPORTS:
                return "Sporty";
            case TRAINS:
                return "Vlaky";
            case URBAN:
                return "Cities";
            case WEATHER:
                return "Počasí";
            case USER_CUSTOM:
                return "Vaše fotografie!";
            default:
                return themeType.name();
        }
    }

    /**
     * Arabic labels. The strings are right-to-left text stored as ordinary Java literals; any
     * direction handling is left to whatever renders the result.
     */
    private String getThemeNameArabic(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "طائرات";
            case ANIMALS:
                return "حيوانات";
            case BEACHES:
                return "شواطئ";
            case BIRDS:
                return "طيور";
            case BRIDGES:
                return "جسور";
            case CARS:
                return "سيارات";
            case CASTLES:
                return "قلاع";
            case CAVES:
                return "كهوف";
            case FLOWERS:
                return "زهور";
            case FRUITS:
                return "فواكة";
            case HOLIDAYS:
                return "أجازات";
            case INSECTS:
                return "حشرات";
            case LAKES:
                return "بحيرات";
            case LANDMARKS:
                return "معالم";
            case LIGHTHOUSES:
                return "منارات";
            case MOUNTAINS:
                return "جبال";
            case OCEAN:
                return "محيط";
            case PAINTINGS:
                return "فنون";
            case PETS:
                return "حيوانات أليفة";
            case ROADS:
                return "طرق";
            case SHIPS:
                return "سفن";
            case SPORTS:
                return "رياضة";
            case TRAINS:
                return "قطارات";
            case URBAN:
                return "مدن";
            case WEATHER:
                return "طقس";
            case USER_CUSTOM:
                return "صورك انت!";
            default:
                return themeType.name();
        }
    }

    /**
     * Hindi labels. Some values here mix typed characters with a Unicode escape and others carry
     * trailing spaces; both are returned exactly as written, since the compiler resolves escapes
     * and nothing trims the text.
     */
    private String getThemeNameHindi(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "हवाई जहाँ \u095b";
            case ANIMALS:
                return "जानवर";
            case BEACHES:
                return "तट";
            case BIRDS:
                return "परिंदे";
            case BRIDGES:
                return "पुल";
            case CARS:
                return "गाडिया";
            case CASTLES:
                return "किले";
            case CAVES:
                return "गुफाएं ";
            case FLOWERS:
                return "फूल";
            case FRUITS:
                return "फल";
            case HOLIDAYS:
                return "छुट्टिया";
            case INSECTS:
                return "किडे";
            case LAKES:
                return "तालाब";
            case LANDMARKS:
                return "स्थान";
            case LIGHTHOUSES:
                return "डाकघर";
            case MOUNTAINS:
                return "पहाँ ड";
            case OCEAN:
                return "समुंद्र";
            case PAINTINGS:
                return "चित्र";
            case PETS:
                return "पालतू जानवर";
            case ROADS:
                return "सडके";
            case SHIPS:
                return "जहाँ \u095b";
            case SPORTS:
                return "खेल";
            case TRAINS:
                return "रेलगाडी";
            case URBAN:
                return "शहर";
            case WEATHER:
                return "मौसम ";
            case USER_CUSTOM:
                return "आपकी तस्वीरें";
            default:
                return themeType.name();

        }
    }

    /**
     * Traditional Chinese labels. Several match the simplified helper character for character, but
     * the two are separate switches and must be edited independently.
     */
    private String getThemeNameChineseTraditional(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "飛機";
            case ANIMALS:
                return "動物";
            case BEACHES:
                return "海灘";
            case BIRDS:
                return "鳥類";
            case BRIDGES:
                return "橋樑";
            case CARS:
                return "汽車";
            case CASTLES:
                return "城堡";
            case CAVES:
                return "洞穴";
            case FLOWERS:
                return "花卉";
            case FRUITS:
                return "水果";
            case HOLIDAYS:
                return "假期";
            case INSECTS:
                return "昆蟲";
            case LAKES:
                return "湖";
            case LANDMARKS:
                return "地標";
            case LIGHTHOUSES:
                return "燈塔";
            case MOUNTAINS:
                return "山";
            case OCEAN:
                return "海洋";
            case PAINTINGS:
                return "藝術";
            case PETS:
                return "寵物";
            case ROADS:
                return "道路";
            case SHIPS:
                return "船舶";
            case SPORTS:
                return "體育";
            case TRAINS:
                return "火車";
            case URBAN:
                return "城市";
            case WEATHER:
                return "天氣";
            case USER_CUSTOM:
                return "你的照片！";
            default:
                return themeType.name();
        }
    }

    /**
     * Simplified Chinese labels, selected by getThemeName for ZH_SIMPLIFIED. Same shape and
     * default behaviour as the traditional helper.
     */
    private String getThemeNameChineseSimplified(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "飞机";
            case ANIMALS:
                return "动物";
            case BEACHES:
                return "海滩";
            case BIRDS:
                return "鸟类";
            case BRIDGES:
                return "桥梁";
            case CARS:
                return "汽车";
            case CASTLES:
                return "城堡";
            case CAVES:
                return "洞穴";
            case FLOWERS:
                return "花卉";
            case FRUITS:
                return "水果";
            case HOLIDAYS:
                return "假期";
            case INSECTS:
                return "昆虫";
            case LAKES:
                return "湖";
            case LANDMARKS:
                return "地标";
            case LIGHTHOUSES:
                return "灯塔";
            case MOUNTAINS:
                return "山";
            case OCEAN:
                return "海洋";
            case PAINTINGS:
                return "艺术";
            case PETS:
                return "宠物";
            case ROADS:
                return "道路";
            case SHIPS:
                return "船舶";
            case SPORTS:
                return "体育";
            case TRAINS:
                return "火车";
            case URBAN:
                return "城市";
            case WEATHER:
                return "天气";
            case USER_CUSTOM:
                return "你的照片！";
            default:
                return themeType.name();
        }
    }


    /**
     * Get theme name in Spanish.
     */
    private String getThemeNameSpanish(JigsawPuzzleTheme themeType) {
        // Spanish labels. This and the helpers after it list cases starting with BEACHES rather
        // than alphabetically; the order of case labels never affects which one matches.
        switch (themeType) {
            case BEACHES:
                return "Playas";
            case CAVES:
                return "Cuevas";
            case LAKES:
                return "Lagos";
            case MOUNTAINS:
                return "Montañas";
            case OCEAN:
                return "Océano";
            case CASTLES:
                return "Castillos";
            case BRIDGES:
                return "Puentes";
            case URBAN:
                return "Ciudades";
            case ROADS:
                return "Carreteras";
            case LANDMARKS:
                return "Puntos de Referencia";
            case ANIMALS:
                return "Animales";
            case BIRDS:
                return "Pájaros";
            case INSECTS:
                return "Insectos";
            case SHIPS:
                return "Barcos";
            case AIRPLANES:
                return "Aviones";
            case CARS:
                return "Carros";
            case TRAINS:
                return "Trenes";
            case LIGHTHOUSES:
                return "Faros";
            case PETS:
                return "Mascotas";
            case WEATHER:
                return "Clima";
            case SPORTS:
                return "Deportes";
            case FLOWERS:
                return "Flores";
            case FRUITS:
                return "Frutas";
            case HOLIDAYS:
                return "Vacaciones";
            case PAINTINGS:
                return "Artes";
            case USER_CUSTOM:
                return "¡Tus Fotos!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Swedish.
     */
    private String getThemeNameSwedish(JigsawPuzzleTheme themeType) {
        // Swedish labels, reached only through getThemeName for SV, with the same name() fallback
        // for themes that lack a case.
        switch (themeType) {
            case BEACHES:
                return "Stränder";
            case CAVES:
                return "Grottor";
            case LAKES:
                return "Sjöar";
            case MOUNTAINS:
                return "Berg";
            case OCEAN:
                return "Hav";
            case CASTLES:
                return "Slott";
            case BRIDGES:
                return "Broar";
            case URBAN:
                return "Städer";
            case ROADS:
                return "Vägar";
            case LANDMARKS:
                return "Landmärken";
            case ANIMALS:
                return "Djur";
            case BIRDS:
                return "Fåglar";
            case INSECTS:
                return "Insekter";
            case SHIPS:
                return "Fartyg";
            case AIRPLANES:
                return "Flygplan";
            case CARS:
                return "Bilar";
            case TRAINS:
                return "Tåg";
            case LIGHTHOUSES:
                return "Fyrar";
            case PETS:
                return "Husdjur";
            case WEATHER:
                return "Väder";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Blommor";
            case FRUITS:
                return "Frukt";
            case HOLIDAYS:
                return "Högtider";
            case PAINTINGS:
                return "Konst";
            case USER_CUSTOM:
                return "Dina bilder!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Korean.
     */
    private String getThemeNameKorean(JigsawPuzzleTheme themeType) {
        // Korean labels. Several are single syllables, so the displayed label can be much shorter
        // than in other languages for the same theme.
        switch (themeType) {
            case BEACHES:
                return "해변";
            case CAVES:
                return "동굴";
            case LAKES:
                return "호수";
            case MOUNTAINS:
                return "산";
            case OCEAN:
                return "바다";
            case CASTLES:
                return "성";
            case BRIDGES:
                return "다리";
            case URBAN:
                return "도시";
            case ROADS:
                return "길";
            case LANDMARKS:
                return "랜드마크";
            case ANIMALS:
                return "동물";
            case BIRDS:
                return "새";
            case INSECTS:
                return "곤충";
            case SHIPS:
                return "배";
            case AIRPLANES:
                return "비행기";
            case CARS:
                return "차";
            case TRAINS:
                return "기차";
            case LIGHTHOUSES:
                return "등대";
            case PETS:
                return "애완동물";
            case WEATHER:
                return "날씨";
            case SPORTS:
                return "스포츠";
            case FLOWERS:
                return "꽃";
            case FRUITS:
                return "과실";
            case HOLIDAYS:
                return "휴일";
            case PAINTINGS:
                return "예술";
            case USER_CUSTOM:
                return "당신 사진들!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in French.
     */
    private String getThemeNameFrench(JigsawPuzzleTheme themeType) {
        // French labels. PAINTINGS maps to an art word rather than a word for paintings, matching
        // how the English helper labels that theme.
        switch (themeType) {
            case BEACHES:
                return "Plages";
            case CAVES:
                return "Caves";
            case LAKES:
                return "Lacs";
            case MOUNTAINS:
                return "Montagnes";
            case OCEAN:
                return "Océan";
            case CASTLES:
                return "Châteaux";
            case BRIDGES:
                return "Ponts";
            case URBAN:
                return "Villes";
            case ROADS:
                return "Routes";
            case LANDMARKS:
                return "Monuments";
            case ANIMALS:
                return "Animaux";
            case BIRDS:
                return "Oiseaux";
            case INSECTS:
                return "Insectes";
            case SHIPS:
                return "Navires";
            case AIRPLANES:
                return "Avions";
            case CARS:
                return "Voitures";
            case TRAINS:
                return "Trains";
            case LIGHTHOUSES:
                return "Phares";
            case PETS:
                return "Animaux Domestiques";
            case WEATHER:
                return "Météo";
            case SPORTS:
                return "Sports";
            case FLOWERS:
                return "Fleurs";
            case FRUITS:
                return "Fruits";
            case HOLIDAYS:
                return "Vacances";
            case PAINTINGS:
                return "Arts";
            case USER_CUSTOM:
                return "Vos Photos!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Japanese.
     */
    private String getThemeNameJapanese(JigsawPuzzleTheme themeType) {
        // Japanese labels, returned for JA. USER_CUSTOM uses a full-width exclamation mark, as the
        // ZH helpers do.
        switch (themeType) {
            case BEACHES:
                return "砂浜";
            case CAVES:
                return "洞窟";
            case LAKES:
                return "湖";
            case MOUNTAINS:
                return "山";
            case OCEAN:
                return "海";
            case CASTLES:
                return "城";
            case BRIDGES:
                return "橋";
            case URBAN:
                return "町";
            case ROADS:
                return "道路";
            case LANDMARKS:
                return "史跡";
            case ANIMALS:
                return "動物";
            case BIRDS:
                return "鳥";
            case INSECTS:
                return "昆虫";
            case SHIPS:
                return "船";
            case AIRPLANES:
                return "飛行機";
            case CARS:
                return "車";
            case TRAINS:
                return "電車";
            case LIGHTHOUSES:
                return "灯台";
            case PETS:
                return "ペット";
            case WEATHER:
                return "天気";
            case SPORTS:
                return "スポーツ";
            case FLOWERS:
                return "花";
            case FRUITS:
                return "果物";
            case HOLIDAYS:
                return "休暇";
            case PAINTINGS:
                return "芸術";
            case USER_CUSTOM:
                return "自分の写真！";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Greek.
     */
    private String getThemeNameGreek(JigsawPuzzleTheme themeType) {
        // Greek labels. The shape, fallback and null handling are the same as in the other
        // helpers.
        switch (themeType) {
            case BEACHES:
                return "Παραλίες";
            case CAVES:
                return "Σπήλαια";
            case LAKES:
                return "Λίμνες";
            case MOUNTAINS:
                return "Βουνά";
            case OCEAN:
                return "Ωκεανός";
            case CASTLES:
                return "Κάστρα";
            case BRIDGES:
                return "Γέφυρες";
            case URBAN:
                return "Πόλεις";
            case ROADS:
                return "Δρόμοι";
            case LANDMARKS:
                return "Ορόσημα";
            case ANIMALS:
                return "Ζώα";
            case BIRDS:
                return "Πουλιά";
            case INSECTS:
                return "Έντομα";
            case SHIPS:
                return "Πλοία";
            case AIRPLANES:
                return "Αεροπλάνα";
            case CARS:
                return "Αυτοκίνητα";
            case TRAINS:
                return "Τρένα";
            case LIGHTHOUSES:
                return "Φάροι";
            case PETS:
                return "Κατοικίδια ζώα";
            case WEATHER:
                return "Καιρός";
            case SPORTS:
                return "Αθλητισμός";
            case FLOWERS:
                return "Λουλούδια";
            case FRUITS:
                return "Φρούτα";
            case HOLIDAYS:
                return "Διακοπές";
            case PAINTINGS:
                return "Τέχνες";
            case USER_CUSTOM:
                return "Οι Φωτογραφίες σας!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Russian.
     */
    private String getThemeNameRussian(JigsawPuzzleTheme themeType) {
        // Russian labels. LANDMARKS maps to a long single word; callers laying out theme names get
        // no shortened form from this method.
        switch (themeType) {
            case BEACHES:
                return "Пляжи";
            case CAVES:
                return "Пещеры";
            case LAKES:
                return "Озера";
            case MOUNTAINS:
                return "Горы";
            case OCEAN:
                return "Океан";
            case CASTLES:
                return "Дворцы";
            case BRIDGES:
                return "Мосты";
            case URBAN:
                return "Города";
            case ROADS:
                return "Дороги";
            case LANDMARKS:
                return "Достопримечательности";
            case ANIMALS:
                return "Животные";
            case BIRDS:
                return "Птицы";
            case INSECTS:
                return "Насекомые";
            case SHIPS:
                return "Корабли";
            case AIRPLANES:
                return "Самолеты";
            case CARS:
                return "Автомобили";
            case TRAINS:
                return "Поезда";
            case LIGHTHOUSES:
                return "Маяки";
            case PETS:
                return "Домашние питомцы";
            case WEATHER:
                return "Погода";
            case SPORTS:
                return "Спорт";
            case FLOWERS:
                return "Цветы";
            case FRUITS:
                return "Фрукты";
            case HOLIDAYS:
                return "Праздники";
            case PAINTINGS:
                return "Искусство";
            case USER_CUSTOM:
                return "Твои собственные фотографии!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Dutch.
     */
    private String getThemeNameDutch(JigsawPuzzleTheme themeType) {
        // Dutch labels for NL, reached through getThemeName only.
        switch (themeType) {
            case BEACHES:
                return "Stranden";
            case CAVES:
                return "Grotten";
            case LAKES:
                return "Meren";
            case MOUNTAINS:
                return "Bergen";
            case OCEAN:
                return "Oceaan";
            case CASTLES:
                return "Kastelen";
            case BRIDGES:
                return "Bruggen";
            case URBAN:
                return "Steden";
            case ROADS:
                return "Wegen";
            case LANDMARKS:
                return "Bekende Plekken";
            case ANIMALS:
                return "Dieren";
            case BIRDS:
                return "Vogels";
            case INSECTS:
                return "Insecten";
            case SHIPS:
                return "Schepen";
            case AIRPLANES:
                return "Vliegtuigen";
            case CARS:
                return "Auto's";
            case TRAINS:
                return "Treinen";
            case LIGHTHOUSES:
                return "Vuurtorens";
            case PETS:
                return "Huisdieren";
            case WEATHER:
                return "Weer";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Bloemen";
            case FRUITS:
                return "Fruit";
            case HOLIDAYS:
                return "Vakanties";
            case PAINTINGS:
                return "Kunst";
            case USER_CUSTOM:
                return "Jouw Foto's!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in Italian.
     */
    private String getThemeNameItalian(JigsawPuzzleTheme themeType) {
        // Italian labels for IT. URBAN maps to a word for cities rather than a literal translation
        // of the constant name.
        switch (themeType) {
            case BEACHES:
                return "Spiagge";
            case CAVES:
                return "Caverne";
            case LAKES:
                return "Laghi";
            case MOUNTAINS:
                return "Montagne";
            case OCEAN:
                return "Oceano";
            case CASTLES:
                return "Castelli";
            case BRIDGES:
                return "Ponti";
            case URBAN:
                return "Città";
            case ROADS:
                return "Strade";
            case LANDMARKS:
                return "Luoghi Storici";
            case ANIMALS:
                return "Animali";
            case BIRDS:
                return "Uccelli";
            case INSECTS:
                return "Insetti";
            case SHIPS:
                return "Navi";
            case AIRPLANES:
                return "Aeroplani";
            case CARS:
                return "Macchine";
            case TRAINS:
                return "Treni";
            case LIGHTHOUSES:
                return "Fari";
            case PETS:
                return "Animali Domestici";
            case WEATHER:
                return "Tempo";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Fiori";
            case FRUITS:
                return "Frutta";
            case HOLIDAYS:
                return "Vacanze";
            case PAINTINGS:
                return "Arte";
            case USER_CUSTOM:
                return "Le tue Foto!";
            default:
                return themeType.name();
        }
    }

    /**
     * Get theme name in German.
     */
    private String getThemeNameGerman(JigsawPuzzleTheme themeType) {
        // German labels for DE; the worked example in getThemeName traces CASTLES through this
        // switch.
        switch (themeType) {
            case BEACHES:
                return "Strände";
            case CAVES:
                return "Höhlen";
            case LAKES:
                return "Seen";
            case MOUNTAINS:
                return "Berge";
            case OCEAN:
                return "Ozean";
            case CASTLES:
                return "Schlösser";
            case BRIDGES:
                return "Brücken";
            case URBAN:
                return "Städte";
            case ROADS:
                return "Straßen";
            case LANDMARKS:
                return "Sehenswürdigkeiten";
            case ANIMALS:
                return "Tiere";
            case BIRDS:
                return "Vögel";
            case INSECTS:
                return "Insekten";
            case SHIPS:
                return "Schiffe";
            case AIRPLANES:
                return "Flugzeuge";
            case CARS:
                return "Autos";
            case TRAINS:
                return "Züge";
            case LIGHTHOUSES:
                return "Leuchttürme";
            case PETS:
                return "Haustiere";
            case WEATHER:
                return "Wetter";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Blumen";
            case FRUITS:
                return "Früchte";
            case HOLIDAYS:
                return "Ferien";
            case PAINTINGS:
                return "Kunst";
            case USER_CUSTOM:
                return "Ihre Fotos!";
            default:
                return themeType.name();
        }
    }

    // Localized text lookups for the game's UI.

    private String getThemeNameEnglish(JigsawPuzzleTheme themeType) {
        // English labels, also used by getThemeName for every unlisted language. This helper
        // assigns to themeName and breaks instead of returning per case; the result is the same as
        // the return style. Two labels differ from their constants: PAINTINGS shows as "Arts" and
        // URBAN as "Cities". Searching the displayed text for a constant name will not find those
        // two.
        String themeName;
        switch (themeType) {
            case AIRPLANES: themeName = "Airplanes";
                break;
            case ANIMALS: themeName = "Animals";
                break;
            case BEACHES: themeName = "Beaches";
                break;
            case BIRDS: themeName = "Birds";
                break;
            case BRIDGES: themeName = "Bridges";
                break;
            case CARS: themeName = "Cars";
                break;
            case CASTLES: themeName = "Castles";
                break;
            case CAVES: themeName = "Caves";
                break;
            case FLOWERS: themeName = "Flowers";
                break;
            case FRUITS: themeName = "Fruits";
                break;
            case HOLIDAYS: themeName = "Holidays";
                break;
            case INSECTS: themeName = "Insects";
                break;
            case LAKES: themeName = "Lakes";
                break;
            case LANDMARKS: themeName = "Landmarks";
                break;
            case LIGHTHOUSES: themeName = "Lighthouses";
                break;
            case MOUNTAINS: themeName = "Mountains";
                break;
            case OCEAN: themeName = "Ocean";
                break;
            case PAINTINGS: themeName = "Arts";
                break;
            case PETS: themeName = "Pets";
                break;
            case ROADS: themeName = "Roads";
                break;
            case SHIPS: themeName = "Ships";
                break;
            case SPORTS: themeName = "Sports";
                break;
            case TRAINS: themeName = "Trains";
                break;
            case URBAN: themeName = "Cities";
                break;
            case WEATHER: themeName = "Weather";
                break;
            case USER_CUSTOM: themeName = "Your Photos!";
                break;
            // Fallback for themes without a label, giving the raw constant name even in English.
            default: themeName = themeType.name();
                break;
        }
        return themeName;
    }

    /**
     * Indonesian labels, using the same assign-and-break shape as the English helper; the break
     * after each assignment prevents fall-through into the next theme's label.
     */
    private String getThemeNameIndonesian(JigsawPuzzleTheme themeType) {
        String themeName;
        switch (themeType) {
            case AIRPLANES: themeName = "Pesawat";
                break;
            case ANIMALS: themeName = "Hewan";
                break;
            case BEACHES: themeName = "Pantai";
                break;
            case BIRDS: themeName = "Burung";
                break;
            case BRIDGES: themeName = "Jembatan";
                break;
            case CARS: themeName = "Mobil";
                break;
            case CASTLES: themeName = "Istana";
                break;
            case CAVES: themeName = "Gua";
                break;
            case FLOWERS: themeName = "Bunga";
                break;
            case FRUITS: themeName = "Buah";
                break;
            case HOLIDAYS: themeName = "Liburan";
                break;
            case INSECTS: themeName = "Serangga";
                break;
            case LAKES: themeName = "Danau";
                break;
            case LANDMARKS: themeName = "Tonggak batas";
                break;
            case LIGHTHOUSES: themeName = "Mercusuar";
                break;
            case MOUNTAINS: themeName = "Pegunungan";
                break;
            case OCEAN: themeName = "Lautan";
                break;
            case PAINTINGS: themeName = "Seni";
                break;
            case PETS: themeName = "Peliharaan";
                break;
            case ROADS: themeName = "Jalan";
                break;
            case SHIPS: themeName = "Kapal";
                break;
            case SPORTS: themeName = "Olahraga";
                break;
            case TRAINS: themeName = "Kereta api";
                break;
            case URBAN: themeName = "Kota";
                break;
            case WEATHER: themeName = "Cuaca";
                break;
            case USER_CUSTOM: themeName = "Foto-foto Anda!";
                break;
            default: themeName = themeType.name();
                break;
        }
        return themeName;
    }

    /**
     * Portuguese labels for PT. Assign-and-break shape; themeName is assigned on every path
     * because the default covers any theme without a case, which the return requires.
     */
    private String getThemeNamePortuguese(JigsawPuzzleTheme themeType) {
        String themeName;
        switch (themeType) {
            case AIRPLANES: themeName = "Aviões";
                break;
            case ANIMALS: themeName = "Animais";
                break;
            case BEACHES: themeName = "Praias";
                break;
            case BIRDS: themeName = "Pássaros";
                break;
            case BRIDGES: themeName = "Pontes";
                break;
            case CARS: themeName = "Carros";
                break;
            case CASTLES: themeName = "Castelos";
                break;
            case CAVES: themeName = "Cavernas";
                break;
            case FLOWERS: themeName = "Flores";
                break;
            case FRUITS: themeName = "Frutas";
                break;
            case HOLIDAYS: themeName = "Feriados";
                break;
            case INSECTS: themeName = "Insetos";
                break;
            case LAKES: themeName = "Lagos";
                break;
            case LANDMARKS: themeName = "Pontos Turísticos";
                break;
            case LIGHTHOUSES: themeName = "Faróis";
                break;
            case MOUNTAINS: themeName = "Montanhas";
                break;
            case OCEAN: themeName = "Oceano";
                break;
            case PAINTINGS: themeName = "Artes";
                break;
            case PETS: themeName = "Bichos de Estimação";
                break;
            case ROADS: themeName = "Estradas";
                break;
            case SHIPS: themeName = "Barcos";
                break;
            case SPORTS: themeName = "Esportes";
                break;
            case TRAINS: themeName = "Trens";
                break;
            case URBAN: themeName = "Cidades";
                break;
            case WEATHER: themeName = "Estações";
                break;
            case USER_CUSTOM: themeName = "Suas Fotos!";
                break;
            default: themeName = themeType.name();
                break;
        }
        return themeName;
    }

    /**
     * Appends the numeric code to a sign-in failure sentence with no mapping from code to a
     * reason, so the raw number is the only detail shown. EN example: code 4 gives the English
     * sentence ending in ": 4". The AR text puts the code after a space without a colon, and the
     * JA text uses a full-width colon with no space. Unlisted languages get the English form.
     */
    public String getGoogleGamesLoginError(int code) {
        String errorMessage;
        switch (jigsawGame.langType) {
            case ID: errorMessage = "Error masuk ke Google Games: " + code;
                break;
            case PL: errorMessage = "Błąd logowania do Google Games: " + code;
                break;
            case TR: errorMessage = "Google Games’e giriş yaparken hata meydana geldi: " + code;
                break;
            case UK: errorMessage = "Помилка входу на Google Games: " + code;
                break;
            case CS: errorMessage = "Chyba při načítání Google Games: " + code;
                break;
            case AR: errorMessage = "فشل في الدخول علي ألعاب جوجل " + code;
                break;
            case HI: errorMessage = "गूगल गेम्स में जाने में असफलता : " + code;
                break;
            case DE: errorMessage = "Fehler der Anmeldung auf Google Games: " + code;
                break;
            case NL: errorMessage = "Inloggen op Google Games mislukt: " + code;
                break;
            case IT: errorMessage = "Errore nell'accesso a Google Games: " + code;
                break;
            case RU: errorMessage = "Произошла ошибка при входе в Google Games: " + code;
                break;
            case KO: errorMessage = "구글 게임에 서명하는 동안 에러가 발생했습니다: " + code;
                break;
            case ZH_TRADITIONAL: errorMessage = "谷歌遊戲登錄的錯誤: " + code;
                break;
            case ZH_SIMPLIFIED: errorMessage = "谷歌游戏登录的错误: " + code;
                break;
            case JA: errorMessage = "Google Gamesへのログインエラー：" + code;
                break;
            case SV: errorMessage = "Fel att logga in på Google Games: " + code;
                break;
            case ES: errorMessage = "Error al iniciar sesión en Google Games: " + code;
                break;
            case EL: errorMessage = "Σφάλμα σύνδεσης στο Google Games: " + code;
                break;
            case FR: errorMessage = "Erreur connexion sur Google Games: " + code;
                break;
            case EN: errorMessage = "Error signing in on Google Games: " + code;
                break;
            case PT: errorMessage = "Erro logando no Google Games: " + code;
                break;
            default: errorMessage = "Error signing in on Google Games: " + code;
                break;
        }
        return errorMessage;
    }

    /**
     * Status word marking a theme as not yet finished. Lower-case in most languages; RU starts
     * with a capital. The assign-and-break shape with an English default equal to the EN case
     * applies.
     */
    public String getSelectThemeScreenUnfinishedLabel() {
        String label;
        switch (jigsawGame.langType) {
            case ID: label = "tidak selesai";
                break;
            case PL: label = "nieukończone";
                break;
            case TR: label = "tamamlanmadı";
                break;
            case UK: label = "\u043d\u0435\u0437\u0430\u043a\u0456\u043d\u0447\u0435\u043di";
                break;
            case CS: label = "nedokončeno";
                break;
            case AR: label = "غير منتهي";
                break;
            case HI: label = "अधूरा";
                break;
            case DE: label = "unvollendet";
                break;
            case NL: label = "onafgemaakt";
                break;
            case IT: label = "incompleto";
                break;
            case RU: label = "Не завершено";
                break;
            case KO: label = "완료 안됨";
                break;
            case ZH_TRADITIONAL: label = "未完成";
                break;
            case ZH_SIMPLIFIED: label = "未完成";
                break;
            case JA: label = "未完成";
                break;
            case SV: label = "oavslutat";
                break;
            case ES: label = "incompleto";
                break;
            case EL: label = "ημιτελή";
                break;
            case FR: label = "non fini";
                break;
            case EN: label = "unfinished";
                break;
            case PT: label = "continuar";
                break;
            default: label = "unfinished";
                break;
        }
        return label;
    }

    /**
     * Builds a solved-count line from two ints concatenated as given, with no check that solved is
     * at most total. EN example: 4 and 12 give "Solved 4 of 12", and JA gives "4/12クリア". TR, KO
     * and both ZH variants put total before solved. The HI branch has no spaces around the
     * numbers: 4 and 12 give "4में से12हल".
     */
    public String getSolvedXOfYText(int solved, int total) {
        String text;
        switch (jigsawGame.langType) {
            case ID: text = "Memecahkan " + solved + " dari " + total;
                break;
            case PL: text = "Rozwiązano " + solved + " z " + total;
                break;
            case TR: text = total + " fotoğraftan " + solved + "’i çözüldü.";
                break;
            case UK: text = "\u0412\u0438\u0440i\u0448\u0435\u043d\u043e " + solved + " з " + total;
                break;
            case CS: text = "Vyřešeno " + solved + " ze " + total;
                break;
            case AR: text = "تم حل " + solved + " من " + total;
                break;
            case HI: text = solved + "में से" + total + "हल";
                break;
            case DE: text = solved + " von " + total + " gelöst";
                break;
            case NL: text = solved + " van " + total + " opgelost";
                break;
            case IT: text = "Risolti " + solved + " su " + total;
                break;
            case RU: text = "Решено " + solved + " из " + total;
                break;
            case KO: text = total + " 개 중 " + solved + " 개가 해결됨";
                break;
            case ZH_TRADITIONAL: text = "解決" + total + "中的" + solved + "個";
                break;
            case ZH_SIMPLIFIED: text = "解决" + total + "中的" + solved + "个";
                break;
            case JA: text = solved + "/" + total + "クリア";
                break;
            case SV: text = "Löste " + solved + " av " + total;
                break;
            case ES: text = "Resueltos " + solved + " de " + total;
                break;
            case EL: text = "Λύθηκαν " + solved + " από " + total;
                break;
            case FR: text = "Résolu " + solved + " sur " + total;
                break;
            case EN: text = "Solved " + solved + " of " + total;
                break;
            case PT: text = "Feito " + solved + " de " + total;
                break;
            default: text = "Solved " + solved + " of " + total;
                break;
        }
        return text;
    }

    /**
     * Bare loading word without an ellipsis or trailing dots, unlike getLoadingMatchTitleLoading;
     * any animation or dots are left to the display. The HI value is stored as Unicode escapes and
     * ends with a space.
     */
    public String getSplashLoadingText() {
        String text;
        switch (jigsawGame.langType) {
            case ID: text = "Memuat";
                break;
            case PL: text = "Ładowanie";
                break;
            case TR: text = "Yükleniyor";
                break;
            case UK: text = "Загрузка";
                break;
            case CS: text = "Načítání";
                break;
            case AR: text = "تحميل";
                break;
            case HI: text = "\u0932\u094b\u0921 \u0939\u094b \u0930\u0939\u093e\u0901\u0939\u0948\u0902 ";
                break;
            case DE: text = "Laden";
                break;
            case NL: text = "Laden";
                break;
            case IT: text = "Caricamento";
                break;
            case RU: text = "Загружаемся";
                break;
            case KO: text = "로딩중";
                break;
            case ZH_TRADITIONAL: text = "加載";
                break;
            case ZH_SIMPLIFIED: text = "加载";
                break;
            case JA: text = "読み込み中";
                break;
            case SV: text = "Laddar";
                break;
            case ES: text = "Cargando";
                break;
            case EL: text = "Φόρτωση";
                break;
            case FR: text = "Chargement";
                break;
            case EN: text = "Loading";
                break;
            case PT: text = "Carregando";
                break;
            default: text = "Loading";
                break;
        }
        return text;
    }

    /**
     * Label for the control that downloads every photo at once. Same assign-and-break shape with
     * an English default; the word for "all" is capitalised in most European languages.
     */
    public String getScreenPhotosDownloadAllText() {
        String label;
        switch (jigsawGame.langType) {
            case ID: label = "Unduh Semua";
                break;
            case PL: label = "Pobierz Wszystkie";
                break;
            case TR: label = "Hpesini İndir";
                break;
            case UK: label = "Завантажити все";
                break;
            case CS: label = "Stahování všeho";
                break;
            case AR: label = "تنزيل الجميع";
                break;
            case HI: label = "सभी डाउनलोड करें ";
                break;
            case DE: label = "Alle Herunterladen";
                break;
            case NL: label = "Alles Downloaden";
                break;
            case IT: label = "Scarica Tutte";
                break;
            case RU: label = "Загрузить всё";
                break;
            case KO: label = "전체 다운로드";
                break;
            case ZH_TRADITIONAL: label = "全部下載";
                break;
            case ZH_SIMPLIFIED: label = "全部下载";
                break;
            case JA: label = "全てダウンロード";
                break;
            case SV: label = "Ladda ner allt";
                break;
            case ES: label = "Descargar Todo";
                break;
            case EL: label = "Λήψη Όλων";
                break;
            case FR: label = "Tout Téléchargé";
                break;
            case EN: label = "Download All";
                break;
            case PT: label = "Baixar Todas";
                break;
            default: label = "Download All";
                break;
        }
        return label;
    }

    /**
     * Like getBatchDownloadStatus but without the word for photo in most languages. EN example: 7
     * and 20 give "7 of 20". TR, KO and both ZH variants still put total first, and TR keeps its
     * word for photos: 7 and 20 give "20 fotoğraftan 7’i". No range check is applied to either
     * number.
     */
    public String getDownloadBatchStatusXOfY(int downloaded, int total) {
        String status;
        switch (jigsawGame.langType) {
            case ID: status = downloaded + " dari " + total;
                break;
            case PL: status = downloaded + " z " + total;
                break;
            case TR: status = total + " fotoğraftan " + downloaded + "’i";
                break;
            case UK: status = downloaded + " з " + total;
                break;
            case CS: status = downloaded + " z " + total;
                break;
            case AR: status = downloaded + " من " + total;
                break;
            case HI: status = downloaded + " में से " + total;
                break;
            case DE: status = downloaded + " von " + total;
                break;
            case NL: status = downloaded + " van " + total;
                break;
            case IT: status = downloaded + " su " + total;
                break;
            case RU: status = downloaded + " из " + total;
                break;
            case KO: status = total + "개 중" + downloaded + "개";
                break;
            case ZH_TRADITIONAL: status = total + "中的" + downloaded + "個";
                break;
            case ZH_SIMPLIFIED: status = total + "中的" + downloaded + "个";
                break;
            case JA: status = downloaded + "/" + total;
                break;
            case SV: status = downloaded + " av " + total;
                break;
            case ES: status = downloaded + " de " + total;
                break;
            case EL: status = downloaded + " από " + total;
                break;
            case FR: status = downloaded + " sur " + total;
                break;
            case EN: status = downloaded + " of " + total;
                break;
            case PT: status = downloaded + " de " + total;
                break;
            default: status = downloaded + " of " + total;
                break;
        }
        return status;
    }

    /**
     * Getters that return localized interface text chosen by the game's current
     * language setting.
     */


    public String getDownloadBatchTitle() {

		// Title shown while a batch download runs. It carries no counts; those come from
		// getDownloadBatchStatusXOfY or getBatchDownloadStatus. text is declared unassigned, and
		// the default branch is what guarantees it is set for every language before the return.
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Downloading...";
                break;
            case PT:
                text = "Baixando...";
                break;
            case TR:
                text = "İndiriliyor...";
                break;
            case PL:
                text = "Pobieranie...";
                break;
            case DE:
                text = "Herunterladen...";
                break;
            case FR:
                text = "Téléchargement...";
                break;
            case AR:
                text = "تنزيل...";
                break;
            case UK:
                text = "Завантаження...";
                break;
            case ZH_TRADITIONAL:
                text = "下載中...";
                break;
            case ZH_SIMPLIFIED:
                text = "下载中...";
                break;
            case CS:
                text = "Stahování...";
                break;
            case EL:
                text = "Λήψη...";
                break;
            case IT:
                text = "Scaricamento...";
                break;
            case JA:
                text = "ダウンロード中...";
                break;
            case KO:
                text = "다운로딩중...";
                break;
            case NL:
                text = "Downloaden...";
                break;
            case RU:
                text = "Загружается...";
                break;
            case HI:
                text = "डाउनलोड हो रहाँहैं ";
                break;
            case ID:
                text = "Mengunduh...";
                break;
            case SV:
                text = "Laddar ner...";
                break;
            case ES:
                text = "Descargando...";
                break;
            default:
                text = "Downloading...";
                break;
        }
        return text;
    }



    /**
     * Cancel label for the download-all screen. Same shape; the default repeats the EN word so
     * unlisted languages show "Cancel".
     */
    public String getScreenDownloadAllCancelButton() {
		String text;
        switch (jigsawGame.langType) {
            case EN:
                text = "Cancel";
                break;
            case PT:
                text = "Cancelar";
                break;
            case TR:
                text = "İptal";
                break;
            case PL:
                text = "Anuluj";
                break;
            case DE:
                text = "Abbrechen";
                break;
            case FR:
                text = "Annuler";
                break;
            case AR:
                text = "إلغاء";
                break;
            case UK:
                text = "Скасувати";
                break;
            case ZH_TRADITIONAL:
                text = "取消";
                break;
            case ZH_SIMPLIFIED:
                text = "取消";
                break;
            case CS:
                text = "Zrušit";
                break;
            case EL:
                text = "Ακύρωση";
                break;
            case IT:
                text = "Annulla";
                break;
            case JA:
                text = "キャンセル";
                break;
            case KO:
                text = "취소";
                break;
            case NL:
                text = "Annuleer";
                break;
            case RU:
                text = "Отменить";
                break;
            case HI:
                text = "रद्द करें";
                break;
            case ID:
                text = "Batalkan";
                break;
            case SV:
                text = "Avbryt";
                break;
            case ES:
                text = "Cancelar";
                break;
            default:
                text = "Cancel";
                break;
        }
        return text;
    }

    /**
     * Title of the screen where the user creates a puzzle photo. The UK value starts with a typed
     * Latin letter followed by escapes; the compiler resolves the escapes, and the returned string
     * is exactly those characters.
     */
    public String getCustomPhotoScreenTitle() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Create Photo";
                break;
            case PT:
                text = "Criar Foto";
                break;
            case TR:
                text = "Fotoğraf Oluştur";
                break;
            case PL:
                text = "Utwórz Zdjęcie";
                break;
            case DE:
                text = "Foto Erzeugen";
                break;
            case FR:
                text = "Créer Photo";
                break;
            case AR:
                text = "إصنع صورة";
                break;
            case UK:
                text = "C\u0442\u0432\u043e\u0440\u0435\u043d\u043d\u044f \u0444\u043e\u0442\u043e";
                break;
            case ZH_TRADITIONAL:
                text = "創建照片";
                break;
            case ZH_SIMPLIFIED:
                text = "创建照片";
                break;
            case CS:
                text = "Vytvořit fotografii";
                break;
            case EL:
                text = "Δημιουργία Φωτογραφίας";
                break;
            case IT:
                text = "Crea Foto";
                break;
            case JA:
                text = "写真を作成";
                break;
            case KO:
                text = "사진 만들기";
                break;
            case NL:
                text = "Maak Foto";
                break;
            case RU:
                text = "Сделать фото";
                break;
            case HI:
                text = "तस्वीर बनायें ";
                break;
            case ID:
                text = "Buat Foto";
                break;
            case SV:
                text = "Skapa Foto";
                break;
            case ES:
                text = "Crear Foto";
                break;
            default:
                text = "Create Photo";
                break;
        }
        return text;
    }

    /**
     * Label for starting a new puzzle. Several languages (DE, CS, SV) reuse the English word, so
     * identical output for those languages is expected, not a missing translation.
     */
    public String getScreenStartMatchButtonStart() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Start";
                break;
            case PT:
                text = "Começar";
                break;
            case TR:
                text = "Başlat";
                break;
            case PL:
                text = "Rozpocznij";
                break;
            case DE:
                text = "Start";
                break;
            case FR:
                text = "Commencer";
                break;
            case AR:
                text = "إبدأ";
                break;
            case UK:
                text = "Старт";
                break;
            case ZH_TRADITIONAL:
                text = "開始";
                break;
            case ZH_SIMPLIFIED:
                text = "开始";
                break;
            case CS:
                text = "Start";
                break;
            case EL:
                text = "Εκκίνηση";
                break;
            case IT:
                text = "Comincia";
                break;
            case JA:
                text = "開始";
                break;
            case KO:
                text = "시작";
                break;
            case NL:
                text = "Begin";
                break;
            case RU:
                text = "Начать";
                break;
            case HI:
                text = "शुरू करें ";
                break;
            case ID:
                text = "Mulai";
                break;
            case SV:
                text = "Start";
                break;
            case ES:
                text = "Comienza";
                break;
            default:
                text = "Start";
                break;
        }
        return text;
    }

    /**
     * Continue label on the start screen. It is separate from getPausePanelButtonContinueMatch,
     * which has its own switch; their TR and JA words differ, so changing one does not change the
     * other.
     */
    public String getScreenStartMatchButtonContinue() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Continue";
                break;
            case PT:
                text = "Continuar";
                break;
            case TR:
                text = "Devam";
                break;
            case PL:
                text = "Kontynuuj";
                break;
            case DE:
                text = "Weiter";
                break;
            case FR:
                text = "Continuer";
                break;
            case AR:
                text = "إستكمل";
                break;
            case UK:
                text = "Продовжити";
                break;
            case ZH_TRADITIONAL:
                text = "繼續";
                break;
            case ZH_SIMPLIFIED:
                text = "继续";
                break;
            case CS:
                text = "Pokračovat";
                break;
            case EL:
                text = "Συνέχεια";
                break;
            case IT:
                text = "Continua";
                break;
            case JA:
                text = "続行";
                break;
            case KO:
                text = "계속하기";
                break;
            case NL:
                text = "Ga verder";
                break;
            case RU:
                text = "Продолжить";
                break;
            case HI:
                text = "जारी रखे";
                break;
            case ID:
                text = "Lanjutkan";
                break;
            case SV:
                text = "Fortsätt";
                break;
            case ES:
                text = "Continúa";
                break;
            default:
                text = "Continue";
                break;
        }
        return text;
    }

    /**
     * isRotationOn picks the on or off word inside every branch. DE example: true gives "An",
     * false gives "Aus". FR, EL and IT reuse the English On and Off.
     * getDialogWarningRotationOnTitle types its own on-words into its literals rather than calling
     * this method, so edits here do not reach that title.
     */
    public String getRotationOnOffText(boolean isRotationOn) {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = isRotationOn ? "On" : "Off";
                break;
            case PT:
                text = isRotationOn ? "Ligada" : "Desligada";
                break;
            case TR:
                text = isRotationOn ? "Aç" : "Kapat";
                break;
            case PL:
                text = isRotationOn ? "Włącz" : "Wyłącz";
                break;
            case DE:
                text = isRotationOn ? "An" : "Aus";
                break;
            case FR:
                text = isRotationOn ? "On" : "Off";
                break;
            case AR:
                text = isRotationOn ? "تشغيل" : "إيقاف";
                break;
            case UK:
                text = isRotationOn ? "Вкл" : "Вимк";
                break;
            case ZH_TRADITIONAL:
                text = isRotationOn ? "開" : "關";
                break;
            case ZH_SIMPLIFIED:
                text = isRotationOn ? "开" : "关";
                break;
            case CS:
                // The CS pair differs in capitalisation between the on and off words; both are
                // returned exactly as written.
                text = isRotationOn ? "Zapnout" : "vypnout";
                break;
            case EL:
                text = isRotationOn ? "On" : "Off";
                break;
            case IT:
                text = isRotationOn ? "On" : "Off";
                break;
            case JA:
                text = isRotationOn ? "オン" : "オフ";
                break;
            case KO:
                text = isRotationOn ? "온" : "오프";
                break;
            case NL:
                text = isRotationOn ? "Aan" : "Uit";
                break;
            case RU:
                text = isRotationOn ? "Вкл" : "выкл";
                break;
            case HI:
                text = isRotationOn ? "चालू " : "बंद";
                break;
            case ID:
                text = isRotationOn ? "Nyala" : "Mati";
                break;
            case SV:
                text = isRotationOn ? "På" : "Av";
                break;
            case ES:
                text = isRotationOn ? "Encendido" : "Apagado";
                break;
            default:
                text = isRotationOn ? "On" : "Off";
                break;
        }
        return text;
    }

    /**
     * Top title of the screen shown while a puzzle is being prepared. Paired with
     * getLoadingMatchSubtitle, but each has its own switch.
     */
    public String getLoadingMatchScreenTopTitle() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Starting Puzzle";
                break;
            case PT:
                text = "Começando o Quebra-Cabeça";
                break;
            case TR:
                text = "Yapboz Başlatılıyor";
                break;
            case PL:
                text = "Rozpoczynanie Puzzli";
                break;
            case DE:
                text = "Puzzle Beginnen";
                break;
            case FR:
                text = "Commencer le Puzzle";
                break;
            case AR:
                text = "اللغز يبدأ";
                break;
            case UK:
                text = "Почати пазл";
                break;
            case ZH_TRADITIONAL:
                text = "開始拼圖";
                break;
            case ZH_SIMPLIFIED:
                text = "开始拼图";
                break;
            case CS:
                text = "Vytváříme puzzle";
                break;
            case EL:
                text = "Εκκίνηση Παζλ";
                break;
            case IT:
                text = "Comincia il Puzzle";
                break;
            case JA:
                text = "パズル開始";
                break;
            case KO:
                text = "퍼즐 시작하기";
                break;
            case NL:
                text = "Begin aan Puzzel";
                break;
            case RU:
                text = "Начало пазлов";
                break;
            case HI:
                text = "पहेली शुरू कर रहे हैं ";
                break;
            case ID:
                text = "Memulai Puzzle";
                break;
            case SV:
                text = "Startar Pussel";
                break;
            case ES:
                text = "Empezando el Rompecabezas";
                break;
            default:
                text = "Starting Puzzle";
                break;
        }
        return text;
    }

    /**
     * Subtitle under the loading title. It is a fixed sentence with no progress value; progress
     * for photo downloads uses the batch status methods instead.
     */
    public String getLoadingMatchSubtitle() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Your puzzle is being created!";
                break;
            case PT:
                text = "Seu quebra-cabeça está sendo criado!";
                break;
            case TR:
                text = "Yapbozunuz oluşturuluyor!";
                break;
            case PL:
                text = "Twoje puzzle są właśnie tworzone!";
                break;
            case DE:
                text = "Ihr Puzzle wurde erzeugt!";
                break;
            case FR:
                text = "Votre Puzzle est créé!";
                break;
            case AR:
                text = "تم صنع اللغز الخاص بك";
                break;
            case UK:
                text = "Ваша головоломка створюється!";
                break;
            case ZH_TRADITIONAL:
                text = "正在創建您的拼圖！";
                break;
            case ZH_SIMPLIFIED:
                text = "正在创建您的拼图！";
                break;
            case CS:
                text = "Vaše puzzle bylo vytvořeno!";
                break;
            case EL:
                text = "Το παζλ σας δημιουργείται!";
                break;
            case IT:
                text = "Il tuo puzzle è stato creato!";
                break;
            case JA:
                text = "パズルの仕上げ中です！";
                break;
            case KO:
                text = "당신의 퍼즐이 만들어졌습니다!";
                break;
            case NL:
                text = "Je puzzel wordt gemaakt!";
                break;
            case RU:
                text = "Ваши пазлы создаются!";
                break;
            case HI:
                text = "आपकी पहेली बन रही हैं ";
                break;
            case ID:
                text = "Puzzle Anda sedang dibuat!";
                break;
            case SV:
                text = "Ditt pussel skapas!";
                break;
            case ES:
                text = "¡Tu rompecabezas está siendo creado!";
                break;
            default:
                text = "Your puzzle is being created!";
                break;
        }
        return text;
    }

    /**
     * Affirmative button word, lower-case in most languages so capitalisation is left to the
     * button style. The EL value combines a Latin letter with escaped characters; the compiler
     * turns the escapes into their characters.
     */
    public String getDialogButtonTextYes() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "yes";
                break;
            case PT:
                text = "sim";
                break;
            case TR:
                text = "evet";
                break;
            case PL:
                text = "tak";
                break;
            case DE:
                text = "ja";
                break;
            case FR:
                text = "oui";
                break;
            case AR:
                text = "نعم";
                break;
            case UK:
                text = "так";
                break;
            case ZH_TRADITIONAL:
                text = "是";
                break;
            case ZH_SIMPLIFIED:
                text = "是";
                break;
            case CS:
                text = "ano";
                break;
            case EL:
                text = "v\u03b1\u03b9";
                break;
            case IT:
                text = "sì";
                break;
            case JA:
                text = "はい";
                break;
            case KO:
                text = "네";
                break;
            case NL:
                text = "ja";
                break;
            case RU:
                text = "Да";
                break;
            case HI:
                text = "हाँ";
                break;
            case ID:
                text = "ya";
                break;
            case SV:
                text = "ja";
                break;
            case ES:
                text = "sí";
                break;
            default:
                text = "yes";
                break;
        }
        return text;
    }

    /**
     * Negative button word. RU and EL are partly written as escapes, which the compiler resolves
     * before the string exists at run time.
     */
    public String getDialogButtonTextNo() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "no";
                break;
            case PT:
                text = "não";
                break;
            case TR:
                text = "hayır";
                break;
            case PL:
                text = "nie";
                break;
            case DE:
                text = "nein";
                break;
            case FR:
                text = "non";
                break;
            case AR:
                text = "لا";
                break;
            case UK:
                text = "hi";
                break;
            case ZH_TRADITIONAL:
                text = "不是";
                break;
            case ZH_SIMPLIFIED:
                text = "不是";
                break;
            case CS:
                text = "ne";
                break;
            case EL:
                text = "o\u03c7\u03b9";
                break;
            case IT:
                text = "no";
                break;
            case JA:
                text = "いいえ";
                break;
            case KO:
                text = "아니오";
                break;
            case NL:
                text = "nee";
                break;
            case RU:
                text = "h\u0435\u0442";
                break;
            case HI:
                text = "नहीं";
                break;
            case ID:
                text = "tidak";
                break;
            case SV:
                text = "nej";
                break;
            case ES:
                text = "no";
                break;
            default:
                text = "no";
                break;
        }
        return text;
    }

    /**
     * Confirmation button word. Many languages reuse the English "ok"; EL and RU are partly
     * escaped.
     */
    public String getDialogButtonTextOk() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "ok";
                break;
            case PT:
                text = "ok";
                break;
            case TR:
                text = "tamam";
                break;
            case PL:
                text = "ok";
                break;
            case DE:
                text = "ok";
                break;
            case FR:
                text = "ok";
                break;
            case AR:
                text = "حسنا";
                break;
            case UK:
                text = "ok";
                break;
            case ZH_TRADITIONAL:
                text = "好的";
                break;
            case ZH_SIMPLIFIED:
                text = "好的";
                break;
            case CS:
                text = "ok";
                break;
            case EL:
                text = "\u03bf\u03ba";
                break;
            case IT:
                text = "ok";
                break;
            case JA:
                text = "了解";
                break;
            case KO:
                text = "오케이";
                break;
            case NL:
                text = "oké";
                break;
            case RU:
                text = "o\u043a";
                break;
            case HI:
                text = "ठीक हैं";
                break;
            case ID:
                text = "oke";
                break;
            case SV:
                text = "ok";
                break;
            case ES:
                text = "ok";
                break;
            default:
                text = "ok";
                break;
        }
        return text;
    }


    /**
     * Title of the pause panel. Each case returns directly and a default exists, so the method
     * needs no trailing return. The blank line after the switch header is layout only.
     */
    public String getPausePanelTitleText() {
        switch (jigsawGame.langType) {

            case EN: return "Game Paused";
            case AR: return "اللعبة متوقفة";
            case CS: return "Hra pozastavena";
            case DE: return "Spielpause";
            case EL: return "Παύση παιχνιδιού";
            case ES: return "Juego Pausado";
            case FR: return "Pause Jeu";
            case HI: return "खेल रोक दिया गया हैं ";
            case IT: return "Pausa";
            case JA: return "一時停止中";
            case KO: return "게임이 정지됨";
            case NL: return "Spel Gepauzeerd";
            case PL: return "Gra Wstrzymana";
            case PT: return "Jogo Pausado";
            case RU: return "Пауза";
            case SV: return "Spelat Pausat";
            case TR: return "Oyun Durduruldu";
            case UK: return "Iгра приостановлена";
            case ZH_SIMPLIFIED: return "暂停游戏";
            case ZH_TRADITIONAL: return "暫停遊戲";
            case ID: return "Permainan Dihentikan Sementara";
            default: return "Game Paused";
        }
    }

    /**
     * Label for the sound-effects line on the pause panel. Most labels on these config lines end
     * in a colon, so the control's state is expected beside the label rather than inside it. AR,
     * CS, ES and HI have no colon.
     */
    public String getPausePanelConfigLineSound() {
        switch (jigsawGame.langType) {

            case EN: return "Sound Effects:";
            case AR: return "مؤثرات صوتية ";
            case CS: return "Zvukové efekty";
            case DE: return "Geräuscheffekte:";
            case EL: return "Ηχητικά εφέ:";
            case ES: return "Efectos de Sonido";
            case FR: return "Effets Sonores:";
            case HI: return "ध्वनि प्रभाव";
            case IT: return "Effetti Sonori:";
            case JA: return "サウンド効果：";
            case KO: return "사운드 효과:";
            case NL: return "Geluidseffecten:";
            case PL: return "Efekty Dźwiękowe:";
            case PT: return "Sons:";
            case RU: return "Звуковые эффекты:";
            case SV: return "Ljudeffekter:";
            case TR: return "Ses Efektleri:";
            case UK: return "Звукові ефекти:";
            case ZH_SIMPLIFIED: return "声音特效:";
            case ZH_TRADITIONAL: return "聲音特效:";
            case ID: return "Efek Suara:";
            default: return "Sound Effects:";
        }
    }

    /**
     * Music line label, same direct-return shape. Both ZH variants differ by a single character
     * here, which is why they need separate cases.
     */
    public String getPausePanelConfigLineMusic() {
        switch (jigsawGame.langType) {

            case EN: return "Music:";
            case AR: return "موسيقي";
            case CS: return "Hudba:";
            case DE: return "Musik:";
            case EL: return "μουσική:";
            case ES: return "Música:";
            case FR: return "Musique:";
            case HI: return "गाना:";
            case IT: return "Musica:";
            case JA: return "音楽:";
            case KO: return "음악:";
            case NL: return "Muziek:";
            case PL: return "Muzyka:";
            case PT: return "Música:";
            case RU: return "Музыка:";
            case SV: return "Musik:";
            case TR: return "Müzik:";
            case UK: return "Музика:";
            case ZH_SIMPLIFIED: return "音乐:";
            case ZH_TRADITIONAL: return "音樂:";
            case ID: return "Musik:";
            default: return "Music:";
        }
    }

    /**
     * Zoom-and-drag line on the pause panel. It is independent of getDialogZoomAndDragTitle even
     * where the words match (CS returns the same text in both), so edits must be made in each
     * method.
     */
    public String getPausePanelConfigLineZoom() {
        switch (jigsawGame.langType) {

            case EN: return "Zoom and Drag:";
            case AR: return "تقريب وسحب ";
            case CS: return "Zoom a posun:";
            case DE: return "Zoom und Ziehen:";
            case EL: return "Ζουμ και Σύρσιμο:";
            case ES: return "Zoom y Arrastra";
            case FR: return "Zoomer et Glisser:";
            case HI: return "Zoom और Drag";
            case IT: return "Zoom e Trascina:";
            case JA: return "ズームとドラッグ：";
            case KO: return "줌과 드래그:";
            case NL: return "Zoom en Sleep:";
            case PL: return "Powiększenie i Przeciąganie:";
            case PT: return "Zoom e Drag:";
            case RU: return "зум и перемещение:";
            case SV: return "Zooma och Dra:";
            case TR: return "Yakınlaştır ve Sürükle:";
            case UK: return "Масштаб та Перетягування:";
            case ZH_SIMPLIFIED: return "缩放和拖动:";
            case ZH_TRADITIONAL: return "縮放和拖動:";
            case ID: return "Zoom dan Geret:";
            default: return "Zoom and Drag:";
        }
    }

    /**
     * Timer line label. DE reuses the English phrase; the default returns the EN text for unlisted
     * languages.
     */
    public String getPausePanelConfigLineTimer() {
        switch (jigsawGame.langType) {

            case EN: return "Puzzle Timer:";
            case AR: return "توقيت اللغز ";
            case CS: return "Časovač:";
            case DE: return "Puzzle Timer:";
            case EL: return "Χρονομετρητής:";
            case ES: return "Cronómetro:";
            case FR: return "Chronomètre:";
            case HI: return "पहेलीघड़ी";
            case IT: return "Timer del Puzzle:";
            case JA: return "パズルタイマー：";
            case KO: return "퍼즐 타이머:";
            case NL: return "Puzzel Timer:";
            case PL: return "Stoper:";
            case PT: return "Relógio:";
            case RU: return "Таймер:";
            case SV: return "Pusseltimer:";
            case TR: return "Yapboz Zamanlayıcısı:";
            case UK: return "Пазл таймер:";
            case ZH_SIMPLIFIED: return "拼图定时器:";
            case ZH_TRADITIONAL: return "拼圖定時器:";
            case ID: return "Timer Puzzle:";
            default: return "Puzzle Timer:";
        }
    }

    /**
     * Background line label, direct-return shape with an English default.
     */
    public String getPausePanelConfigLineBackground() {
        switch (jigsawGame.langType) {

            case EN: return "Background:";
            case AR: return "الخلفية ";
            case CS: return "Pozadí:";
            case DE: return "Hintergrund:";
            case EL: return "Υπόβαθρο:";
            case ES: return "Fondo";
            case FR: return "Fonds:";
            case HI: return "पृष्ठभूमि";
            case IT: return "Sfondo:";
            case JA: return "背景：";
            case KO: return "배경:";
            case NL: return "Achtergrond:";
            case PL: return "Tło:";
            case PT: return "Plano de Fundo:";
            case RU: return "Фон:";
            case SV: return "Bakgrund:";
            case TR: return "Arka Plan:";
            case UK: return "Фон:";
            case ZH_SIMPLIFIED: return "背景:";
            case ZH_TRADITIONAL: return "背景:";
            case ID: return "Latar belakang:";
            default: return "Background:";
        }
    }

    /**
     * Title of the watch-video line; its subtitle with the minute count comes from
     * getPausePanelConfigLineVideoSubtitle.
     */
    public String getPausePanelConfigLineVideoTitle() {
        switch (jigsawGame.langType) {

            case EN: return "Watch Video:";
            case AR: return "شاهد الفيديو";
            case CS: return "Sledovat video:";
            case DE: return "Video Anschauen:";
            case EL: return "Προβολή Βίντεο:";
            case ES: return "Mira el Video:";
            case FR: return "Regarder Vidéo:";
            case HI: return "वीडियो देखे ";
            case IT: return "Guarda Video:";
            case JA: return "動画を見る：";
            case KO: return "비디오 보기:";
            case NL: return "Bekijk Video:";
            case PL: return "Oglądaj Video:";
            case PT: return "Assitir Vídeo:";
            case RU: return "Смотреть видео:";
            case SV: return "Titta på Video:";
            case TR: return "Video İzle:";
            case UK: return "Дивитися відео:";
            case ZH_SIMPLIFIED: return "看视频:";
            case ZH_TRADITIONAL: return "看視頻:";
            case ID: return "Tonton Video:";
            default: return "Watch Video:";
        }
    }

    /**
     * Inserts noAdMinutes into the subtitle, concatenated as given with no check for zero or
     * negative values and no singular form. EN example: 5 gives "No banner for 5 min". HI, JA, KO,
     * TR and both ZH variants put the number first, and JA with 5 gives "5分間広告ゼロ".
     */
    public String getPausePanelConfigLineVideoSubtitle(int noAdMinutes) {
        switch (jigsawGame.langType) {

            case EN: return "No banner for " + noAdMinutes + " min";
            case AR: return "لا اعلانات لمدة " + noAdMinutes + " دقيقة";
            case CS: return "Bez banneru na " + noAdMinutes + " minut";
            case DE: return "Kein Banner für " + noAdMinutes + " min";
            case EL: return "Κανένας τίτλος για " + noAdMinutes + " λεπτά";
            case ES: return "Ningún banner durante " + noAdMinutes + " min";
            case FR: return "Aucune bannière pendant " + noAdMinutes + " min";
            case HI: return noAdMinutes + "मिनट तक कोई बैनर नहीं";
            case IT: return "Nessun banner per " + noAdMinutes + " min";
            case JA: return noAdMinutes + "分間広告ゼロ";
            case KO: return noAdMinutes + " 분간 배너 없음";
            case NL: return "Geen banner gedurende " + noAdMinutes + " min";
            case PL: return "Brak banera przez " + noAdMinutes + " minut";
            case PT: return "Sem banner por " + noAdMinutes + " min";
            case RU: return "Никакого рекламного баннера целых " + noAdMinutes + " минут";
            case SV: return "Ingen banner under " + noAdMinutes + " min";
            case TR: return noAdMinutes + " dakika boyunca reklam afişi yok";
            case UK: return "Сховати банер протягом " + noAdMinutes + " хв";
            case ZH_SIMPLIFIED: return noAdMinutes + "分钟没有横幅";
            case ZH_TRADITIONAL: return noAdMinutes + "分鐘沒有橫幅";
            case ID: return "Tidak ada banner selama " + noAdMinutes + " menit";
            default: return "No banner for " + noAdMinutes + " min";
        }
    }

    /**
     * Label for leaving the current puzzle from the pause panel. Direct returns; the default and
     * EN both return "Exit Puzzle".
     */
    public String getPausePanelButtonExitMatch() {
        switch (jigsawGame.langType) {

            case EN: return "Exit Puzzle";
            case AR: return "اخرج من اللغز";
            case CS: return "Ukončit puzzle";
            case DE: return "Puzzle Beenden";
            case EL: return "Έξοδος Παζλ";
            case ES: return "Salir del Partido";
            case FR: return "Sortir du Puzzle";
            case HI: return "पहेली से बाहरनिकले ";
            case IT: return "Uscita dal Puzzle";
            case JA: return "パズルを閉じる";
            case KO: return "퍼즐 나가기";
            case NL: return "Verlaat Puzzel";
            case PL: return "Wyjdź z Puzzli";
            case PT: return "Sair do Jogo";
            case RU: return "Выйти из игры";
            case SV: return "Avsluta Pussel";
            case TR: return "Yapbozdan Çık";
            case UK: return "Вихід З Пазла";
            case ZH_SIMPLIFIED: return "退出拼图";
            case ZH_TRADITIONAL: return "退出拼圖";
            case ID: return "Keluar dari Puzzle";
            default: return "Exit Puzzle";
        }
    }


    /**
     * Returns localized label text for buttons and titles, chosen by the game's language type.
     */

    public String getPausePanelButtonContinueMatch() {
        // Several cases share a source line, but each still ends in its own return, so there is no
        // fall-through between them despite the compact layout. default is the final label on the
        // last line and returns the English word.
        switch (jigsawGame.langType) {
            case EN: return "Continue"; case ID: return "Lanjutkan"; case EL: return "Συνέχεια";case ES: return "Continúa";
            case FR: return "Continuer"; case IT: return "Continua"; case NL: return "Ga verder";case TR: return "Devam Et";
            case RU: return "Продолжить"; case UK: return "Продовжити"; case PT: return "Continuar";
            case AR: return "استكمل"; case CS: return "Pokračovat"; case DE: return "Weiter"; case HI: return "जारी रखे";
            case JA: return "再開"; case KO: return "계속하기"; case PL: return "Wznów grę"; case SV: return "Fortsätt";
            case ZH_TRADITIONAL: return "繼續"; case ZH_SIMPLIFIED: return "继续"; default: return "Continue";
        }
    }

    /**
     * Finish button on the end-of-puzzle panel. Same compact one-line-per-group layout; each case
     * returns before the next label is reached.
     */
    public String getMatchEndPanelButtonFinish() {
        switch (jigsawGame.langType) {
            case EN: return "Finish"; case ID: return "Selesai"; case EL: return "Τέλος";case ES: return "Terminar";
            case FR: return "Terminer"; case IT: return "Finito"; case NL: return "Voltooi";case TR: return "Bitir";
            case RU: return "Завершить"; case UK: return "Кiнець"; case PT: return "Finalizar";
            case AR: return "انهاء"; case CS: return "Dokončit"; case DE: return "Fertig"; case HI: return "खत्म ";
            case JA: return "閉じる"; case KO: return "종료"; case PL: return "Zakończ"; case SV: return "Slutför";
            case ZH_TRADITIONAL: return "結束"; case ZH_SIMPLIFIED: return "结束"; default: return "Finish";
        }
    }

    /**
     * Title of the start screen. TR has its own label even though the compact lines group
     * languages arbitrarily; grouping has no meaning beyond layout.
     */
    public String getStartMatchScreenTitle() {
        switch (jigsawGame.langType) {
            case EN: return "Start Puzzle"; case ID: return "Mulai Puzzle"; case EL: return "Εκκίνηση Παζλ";case ES: return "Comienza el Rompecabezas";
            case FR: return "Commencer Puzzle"; case IT: return "Comincia il Puzzle"; case NL: return "Begin Puzzel";case TR: return "Yapbozu Başlat";
            case RU: return "Начать пазлы"; case UK: return "Почать грати в пазл"; case PT: return "Iniciar Quebra-Cabeça";
            case AR: return "إبدأ اللغز"; case CS: return "Začít Puzzle"; case DE: return "Puzzle Beginnen"; case HI: return "पहेली शुरू करें ";
            case JA: return "パズルを開始"; case KO: return "퍼즐 시작"; case PL: return "Start Puzzli"; case SV: return "Starta Pussel";
            case ZH_TRADITIONAL: return "開始拼圖"; case ZH_SIMPLIFIED: return "开始拼图"; default: return "Start Puzzle";
        }
    }

    /**
     * Label for the rotation line on the start screen. The on or off word beside it is supplied
     * separately by getRotationOnOffText, and the start-screen wording differs from the warning
     * title in getDialogWarningRotationOnTitle for some languages.
     */
    public String getStartMatchConfigLineRotation() {
        switch (jigsawGame.langType) {
            case EN: return "Piece Rotation:"; case ID: return "Rotasi Bagian:"; case EL: return "Περιστροφή Κομματιού:";case ES: return "Rotación de la Pieza";
            case FR: return "Rotation des Pièces:"; case IT: return "Rotazione dei Pezzi:"; case NL: return "Stukjes Roteren:";case TR: return "Parça Rotasyonu:";
            case RU: return "Поворот пазла:"; case UK: return "Вращати шматок:"; case PT: return "Rotação de Peças:";
            case AR: return "دوران القطع "; case CS: return "Rotace dílku:"; case DE: return "Teilerotation:"; case HI: return "भाग चक्रानुक्रम";
            case JA: return "ピースの回転："; case KO: return "조각 회전:"; case PL: return "Obracanie Puzzlami:"; case SV: return "Bitrotation:";
            case ZH_TRADITIONAL: return "塊旋轉:"; case ZH_SIMPLIFIED: return "块旋转:"; default: return "Piece Rotation:";
        }
    }

    /**
     * Label for the piece-count line. Only the label is returned; the count itself is not
     * formatted here.
     */
    public String getStartMatchConfigLineSize() {
        switch (jigsawGame.langType) {
            case EN: return "Number of Pieces:"; case ID: return "Jumlah Bagian:"; case EL: return "Αριθμός Κομματιών:";case ES: return "Número de Piezas:";
            case FR: return "Nombre de Pièces:"; case IT: return "Numero di Pezzi:"; case NL: return "Aantal Stukjes:";case TR: return "Parça Sayısı:";
            case RU: return "Количество пазлов:"; case UK: return "Кiлькiсть шматкiв:"; case PT: return "Peças:";
            case AR: return "عدد القطع "; case CS: return "Počet dílků:"; case DE: return "Anzahl an Teilen:"; case HI: return "भागो की संख्या";
            case JA: return "ピース数："; case KO: return "조각들 수:"; case PL: return "Ilość Puzzli:"; case SV: return "Antal Bitar:";
            case ZH_TRADITIONAL: return "多少塊:"; case ZH_SIMPLIFIED: return "多少块:"; default: return "Number of Pieces:";
        }
    }

    /**
     * Label for the remove-ads button on the themes screen. Direct returns in compact form with an
     * English default.
     */
    public String getScreenThemesRemoveAdsButton() {
        switch (jigsawGame.langType) {
            case EN: return "Remove Ads"; case ID: return "Hilangkan Iklan"; case EL: return "Αφαιρέστε τις διαφημίσεις";case ES: return "Eliminar Anuncios";
            case FR: return "Retirer la Publicité"; case IT: return "Rimuovi Ads"; case NL: return "Verwijder Advertenties";case TR: return "Reklamları Kaldır";
            case RU: return "Удалить рекламы"; case UK: return "Прибрати рекламу"; case PT: return "Remover Propaganda";
            case AR: return "إحذف الاعلانات"; case CS: return "Odstranit reklamy"; case DE: return "Werbung Entfernen"; case HI: return "मशहूरी हटायें ";
            case JA: return "広告を取り除く"; case KO: return "광고 제거"; case PL: return "Usuń Reklamy"; case SV: return "Ta bort annonser";
            case ZH_TRADITIONAL: return "移除廣告"; case ZH_SIMPLIFIED: return "移除广告"; default: return "Remove Ads";
        }
    }

    /**
     * Title of the help text whose body comes from getBottomBarHelpSizeAndRotationBody, kept in a
     * separate switch.
     */
    public String getBottomBarHelpSizeAndRotationTitle() {
        switch (jigsawGame.langType) {
            case EN: return "Size and Rotation"; case ID: return "Ukuran dan Rotasi"; case EL: return "Μέγεθος και περιστροφή";case ES: return "Tamaño y Rotación";
            case FR: return "Taille et Rotation"; case IT: return "Dimensione e Rotazione"; case NL: return "Formaat en Rotatie";case TR: return "Boyut ve Rotasyon";
            case RU: return "Размер и поворот"; case UK: return "Розмір і поворот"; case PT: return "Tamanho e Rotação";
            case AR: return "الحجم والدوران"; case CS: return "Velikost a rotace"; case DE: return "Puzzlegröße und Rotation"; case HI: return "आकार और चक्रानुक्रम";
            case JA: return "大きさと回転"; case KO: return "사이즈와 회전"; case PL: return "Rozmiar i Obrót"; case SV: return "Storlek och Rotation";
            case ZH_TRADITIONAL: return "大小和旋轉"; case ZH_SIMPLIFIED: return "大小和旋转"; default: return "Size and Rotation";
        }
    }

    /**
     * Supplies localized help text and dialog wording, picked by the game's current language.
     */


    public String getBottomBarHelpSizeAndRotationBody() {
        // Uses this.jigsawGame, the same field read by bare name elsewhere. EN and default sit in
        // the middle of the case list, which has no effect on matching. Most bodies separate the
        // size and rotation paragraphs with a blank line; the AR value has no newline. text has no
        // initializer, so every branch must assign it for the return to compile.
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                text = "حجم اللغز: تحكم في عدد القطع الموجودة باللغزالدوران: تحكم في اذا ما كانت القطع تحتاج للدوران للإتجاة الصحيح قبل وضعها";
                break;
            case CS:
                text = "Velkost Puzzle: Kontroluje počet dílků puzzle.\n\nRotace: kontroluje rotaci dílku.";
                break;
            case DE:
                text = "Puzzlegröße: Kontrolliert die Anzahl an Teilen im Puzzle.\n\nRotation: Kontrolliert ob die Teile vor dem Platzieren in die richtige Richtung gedreht werden müssen.";
                break;
            case EL:
                text = "Μέγεθος Παζλ: ελέγχει τον αριθμό των κομματιών του παζλ.\n\nΠεριστροφή: έλεγχοι εάν τα κομμάτια πρέπει να περιστραφούν προς τη σωστή κατεύθυνση πριν από την τοποθέτηση.";
                break;
            case EN:
            default:
                text = "Puzzle Size: controls the number of pieces of the puzzle.\n\nRotation: controls if the pieces need to be rotated to the correct direction before placing.";
                // This break stops the EN and default path from falling through into the ES
                // assignment; without it, English users and unlisted languages would get the
                // Spanish text.
                break;
            case ES:
                text = "Tamaño del Rompecabezas: controla el número de piezas del puzzle. \n\nRotación: controla si las piezas necesitan ser rotadas en la dirección correcta antes de ubicarlas.";
                break;
            case FR:
                text = "Taille de Puzzle: contrôle le nombre de pièces du puzzle.\n\nRotation: contrôle si les pièces doivent être pivotées dans le bon sens avant d'être placées.";
                break;
            case HI:
                // Two literals joined with + are folded into one constant by the compiler; the
                // blank line is produced by the "\n\n" at the end of the first part.
                text = "पहेली आकर : पहेली केभागो की संख्या को नियंत्रित करता हैं\n\n" +
                        "चक्रानुक्रम: नियंत्रित करता हैंअगरपहेली के भागो कोरखने से पहले सही दिशामें घूमने की आवशयकता हो तो";
                break;
            case ID:
                text = "Ukuran Puzzle: mengontrol jumlah bagian puzzle.\n\nRotasi: mengontrol jika bagian-bagian perlu diputar ke arah yang benar sebelum Anda menempatkannya.";
                break;
            case IT:
                text = "Dimensione: controlla il numero di pezzi del puzzle.\n\nRotazione: controlla se i pezzi devono essere ruotati nella corretta direzione prima di essere posizionati.";
                break;
            case JA:
                text = "パズルの大きさ：パズルのピース数を選択できます。\n\n回転：ピースを当てはめるために正しい角度に回転する必要があるかどうかを決定します。 ";
                break;
            case KO:
                text = "퍼즐 사이즈: 퍼즐 조각들 수를 조정하세요.\n\n회전 : 조각들을 위치시키기 전에 올바른 방향으로 회전시키는 것이 필요할 때 조정하세요.";
                break;
            case NL:
                text = "Puzzelformaat: geeft het aantal puzzelstukjes aan.\n\nRotatie: geeft aan of de stukjes gedraaid moeten worden voor ze gelegd kunnen worden.";
                break;
            case PL:
                // The Polish text uses escapes for accented letters. They resolve at compile time,
                // so the returned text is the same as if the letters were typed.
                text = "Rozmiar Uk\u0142adanki: sprawdza ilo\u015bci cz\u0119\u015bci w Puzzlach.\n\nObr\u00f3t: sprawdza czy cz\u0119\u015bci uk\u0142adanki musz\u0105 by\u0107 obr\u00f3cone do w\u0142a\u015bciwego kierunku przed po\u0142o\u017ceniem.";
                break;
            case PT:
                text = "Tamanho: controla o número de peças do quebra-cabeça.\n\nRotação: controla se a peça tem que ser girada até a direção correta antes de colocar no tabuleiro.";
                break;
            case RU:
                text = "Размер пазлов: определяет количество пазлов в картинке.\n\nПоворот: определяет, нужно ли поворачивать пазлы, чтобы расположить их правильно.";
                break;
            case SV:
                text = "Pusselstorlek: styr antalet pusselbitar.\n\nRotation: kontrollerar om bitarna måste vridas åt rätt håll innan du placerar dem.";
                break;
            case TR:
                text = "Yapboz Boyutu. Yapbozdaki parka sayısını kontrol eder.\n\nRotasyon: Parçaları doğru bir şekilde yerleştirmeden önce döndürülüp döndürülmeyeceğini kontrol eder.";
                break;
            case UK:
                text = "Розмір головоломки: контролює кількість шматочків головоломки.\n\nОбертання: контролює, якщо шматки потрібно обертати в правильному напрямку перед розміщенням.";
                break;
            case ZH_SIMPLIFIED:
                text = "拼图尺寸：控制拼图的数量。\n\n旋转：块在放置之前旋转到正确的方向。";
                break;
            case ZH_TRADITIONAL:
                text = "拼圖尺寸：控制拼圖的數量。\n\n旋轉：塊在放置之前旋轉到正確的方向。";
                break;
        }
        return text;
    }

    /**
     * Confirmation body shown before a user photo is removed. EN and default share a branch in the
     * middle of the list; the break after it is what keeps unlisted languages from running into
     * the ES assignment.
     */
    public String getDialogRemovePhotoBody() {
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                // Arabic: Delete the custom puzzle permanently?
                text = "احذف اللغز المصنوع خصيصا بشكل دائم ؟";
                break;
            case CS:
                // Czech: Really remove your puzzle permanently?
                text = "Opravdu chcete permanentně odstranit vaše puzzle?";
                break;
            case DE:
                // German: Permanently remove your own puzzle?
                text = "Ihr eigenes Puzzle permanent entfernen?";
                break;
            case EL:
                // Greek: Permanent deletion of your puzzle?
                text = "Οριστική κατάργηση του δικού σας παζλ;";
                break;
            case EN:
            default:
                text = "Permanently remove your custom puzzle?";
                break;
            case ES:
                // Spanish: Permanently remove your personalized puzzle?
                text = "¿Quitar permanentemente tu puzzle a la medida?";
                break;
            case FR:
                // French: Permanently remove your personalized puzzle?
                text = "Retirer de manière permanente votre puzzle personnalisé?";
                break;
            case HI:
                // Hindi: Permanently delete your own puzzle?
                text = "अपनी पहेली स्थायी रूप से हटायें ?";
                break;
            case ID:
                // Indonesian: Permanently remove your own custom puzzle?
                text = "Hapus puzzle kustom Anda secara permanen?";
                break;
            case IT:
                // Italian: Permanently remove your own puzzle?
                text = "Rimuovere per sempre il tuo puzzle personalizzato?";
                break;
            case JA:
                // Japanese: permanently delete this custom puzzle?
                text = "このカスタムパズルを完全に削除しても宜しいですか？";
                break;
            case KO:
                // Korean: Permanently remove your personalized puzzle?
                text = "당신의 맞춤형 퍼즐을 영구히 제거할까요?";
                break;
            case NL:
                // Dutch: Permanently remove your personalized puzzle?
                text = "Je gepersonaliseerde puzzel permanent verwijderen?";
                break;
            case PL:
                // Polish: Permanently remove your puzzle?
                text = "Trwale usunąć twoją układankę?";
                break;
            case PT:
                // Portuguese: Permanently remove your puzzle?
                text = "Remover permanentemente seu quebra-cabeça?";
                break;
            case RU:
                // Russian: Delete your own puzzle permanently?
                text = "Постоянно удалять ваши индивидуальные пазлы?";
                break;
            case SV:
                // Swedish: Permanently remove your puzzle?
                text = "Radera dina pussel permanent?";
                break;
            case TR:
                // Turkish: Permanently remove your custom puzzle?
                text = "Özel yapbozunuz tamamen kaldırılsın mı?";
                break;
            case UK:
                // Ukrainian: Permanently delete the user's puzzle?
                text = "Постійно видаляти головоломку користувача?";
                break;
            case ZH_SIMPLIFIED:
                // Chinese (Simplified): permanently remove your own custom puzzle?
                text = "永久删除您的自定义的拼图？";
                break;
            case ZH_TRADITIONAL:
                // Chinese (Traditional): permanently remove your own custom puzzle?
                text = "永久刪除您的自定義的拼圖？";
                break;
        }
        return text;
    }

    /**
     * Title for the remove-photo confirmation, with the same mid-list EN and default branch as the
     * body. The HI value has no question mark, and JA phrases it as a confirmation heading rather
     * than a question.
     */
    public String getDialogRemovePhotoTitle() {
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                // Arabic: Delete photo?
                text = "احذف الصورة ؟";
                break;
            case CS:
                // Czech: Delete photo?
                text = "Odstranit fotografii?";
                break;
            case DE:
                // German: Remove photo?
                text = "Foto Entfernen?";
                break;
            case EL:
                // Greek: Remove photo?
                text = "Κατάργηση Φωτογραφίας;";
                break;
            case EN:
            default:
                text = "Remove Photo?";
                break;
            case ES:
                // Spanish: Remove photo?
                text = "¿Quitar la Foto?";
                break;
            case FR:
                // French: Remove photo?
                text = "Retire une Photo?";
                break;
            case HI:
                // Hindi: Remove photo?
                text = "फोटो हटायें ";
                break;
            case ID:
                // Indonesian: Remove photo?
                text = "Hapus Foto?";
                break;
            case IT:
                // Italian: Remove photo
                text = "Rimuovere Foto?";
                break;
            case JA:
                // Japanese: Delete Photo
                text = "写真削除の確認";
                break;
            case KO:
                // Korean: Remove photo?
                text = "사진을 제거할까요?";
                break;
            case NL:
                // Dutch: Remove photo?
                text = "Verwijder Foto?";
                break;
            case PL:
                // Polish: Remove photo?
                text = "Usunąć Zdjęcie?";
                break;
            case PT:
                // Portuguese: Remove Photo?
                text = "Apagar Foto?";
                break;
            case RU:
                // Russian: Remove photo?
                text = "Удалить фото?";
                break;
            case SV:
                // Swedish: Remove photo?
                text = "Ta bort Foto?";
                break;
            case TR:
                // Turkish: Remove photo?
                text = "Fotoğraf Kaldırılsın mı?";
                break;
            case UK:
                // Ukrainian: Delete photo?
                text = "Видалити фото?";
                break;
            case ZH_SIMPLIFIED:
                // Chinese (Simplified): Remove photo?
                text = "删除照片？";
                break;
            case ZH_TRADITIONAL:
                // Chinese (Traditional): Remove photo?
                text = "刪除照片？";
                break;
        }
        return text;
    }

    /**
     * Provides localized message strings picked according to the game's selected language.
     */


    public String getErrorFailedToLaunchStore() {
        // Error text when the store cannot be opened. EN is stacked on default at the end, so that
        // path needs no following case to be guarded against. The blank lines between the last
        // cases are layout only and do not affect control flow.
        String errFailedToLaunchStore;
        switch (jigsawGame.langType) {
            case TR:
                errFailedToLaunchStore = "Mağaza başlatılamadı.";
                break;
            case PT:
                errFailedToLaunchStore = "Falha ao abrir a Loja.";
                break;
            case FR:
                errFailedToLaunchStore = "Impossible de lancer la Store.";
                break;
            case ES:
                errFailedToLaunchStore = "No se pudo lanzar la Tienda.";
                break;
            case RU:
                errFailedToLaunchStore = "Не удалось запустить магазин.";
                break;
            case DE:
                errFailedToLaunchStore = "Fehler bei der Eröffnung des Stores.";
                break;
            case NL:
                errFailedToLaunchStore = "Winkel laden mislukt.";
                break;
            case IT:
                errFailedToLaunchStore = "Errore nell'avvio dello Store.";
                break;
            case PL:
                errFailedToLaunchStore = "Nie udało się uruchomić Sklepu.";
                break;
            case CS:
                errFailedToLaunchStore = "Nelze načíst Obchod.";
                break;
            case EL:
                errFailedToLaunchStore = "Αποτυχία εκκίνησης του καταστήματος.";
                break;
            case ZH_SIMPLIFIED:
                errFailedToLaunchStore = "无法启动商店";
                break;
            case AR:
                errFailedToLaunchStore = "فشل فى فتح المتجر";
                break;
            case HI:
                errFailedToLaunchStore = "स्टोर लांच करने में असफलता";
                break;
            case ZH_TRADITIONAL:
                errFailedToLaunchStore = "無法啟動商店";
                break;
            case JA:
                errFailedToLaunchStore = "ストアの起動に失敗しました。";
                break;
            case KO:
                errFailedToLaunchStore = "스토어를 런치하는데 실패했습니다.";
                break;
            case ID:
                errFailedToLaunchStore = "Gagal membuka Store.";
                break;

            case SV:
                errFailedToLaunchStore = "Misslyckades att öppna affären.";
                break;

            case UK:
                errFailedToLaunchStore = "Не вдалося запустити магазин.";
                break;

            case EN:
            default:
                errFailedToLaunchStore = "Failed to launch the Store.";
                break;
        }
        return errFailedToLaunchStore;
    }

    /**
     * Error text for a puzzle that fails to load. The same English-at-the-end shape applies; the
     * break after each assignment keeps a language from being overwritten by the next case.
     */
    public String getErrorLoadingMatch() {
        String errLoadingMatch;
        switch (jigsawGame.langType) {
            case TR:
                errLoadingMatch = "Eşleşme yüklenirken hata meydana geldi";
                break;
            case PT:
                errLoadingMatch = "Erro carregando partida";
                break;
            case FR:
                errLoadingMatch = "Erreur chargement correspondant";
                break;
            case ES:
                errLoadingMatch = "Error al descargar la pareja";
                break;
            case RU:
                errLoadingMatch = "Ошибка при загрузке";
                break;
            case DE:
                errLoadingMatch = "Fehler beim laden des Match";
                break;
            case NL:
                errLoadingMatch = "Wedstrijd laden mislukt";
                break;
            case IT:
                errLoadingMatch = "Errore nel caricamento della partita";
                break;
            case PL:
                errLoadingMatch = "Błąd dopasowania";
                break;
            case CS:
                errLoadingMatch = "Chyba při načítání";
                break;
            case EL:
                errLoadingMatch = "Αποτυχία φόρτωσης του αγώνα";
                break;
            case ZH_SIMPLIFIED:
                errLoadingMatch = "匹配加载错误";
                break;
            case AR:
                errLoadingMatch = "خطأ في تحميل المثيل";
                break;
            case HI:
                errLoadingMatch = "मैच लोड करने में त्रुटि";
                break;
            case ZH_TRADITIONAL:
                errLoadingMatch = "匹配加載錯誤";
                break;
            case JA:
                errLoadingMatch = "データの読み込みエラー";
                break;
            case KO:
                errLoadingMatch = "로딩 매치 에러가 발생했습니다";
                break;
            case ID:
                errLoadingMatch = "Gagal memuat kecocokan";
                break;

            case SV:
                errLoadingMatch = "Fel att ladda match";
                break;

            case UK:
                errLoadingMatch = "Помилка завантаження";
                break;

            case EN:
            default:
                errLoadingMatch = "Error loading match";
                break;
        }
        return errLoadingMatch;
    }

    /**
     * EN and default are separate here. EN says the photo failed to open, while the default says
     * it failed to read, so an unlisted language gets wording that differs from the English case.
     */
    public String getErrorFailedToReadPickedPhoto() {
        String errFailedToReadPickedPhoto;
        switch (jigsawGame.langType) {
            case TR:
                errFailedToReadPickedPhoto = "Seçili fotoğraf açılırken hata meydana geldi";
                break;
            case PT:
                errFailedToReadPickedPhoto = "Falha ao abrir foto selecionada";
                break;
            case FR:
                errFailedToReadPickedPhoto = "Impossible d'ouvrir la photo sélectionnée";
                break;
            case ES:
                errFailedToReadPickedPhoto = "No se pudo abrir la foto seleccionada";
                break;
            case RU:
                errFailedToReadPickedPhoto = "Не удалось открыть выбранное фото";
                break;
            case DE:
                errFailedToReadPickedPhoto = "Fehler beim Öffnen des ausgewählten Fotos";
                break;
            case NL:
                errFailedToReadPickedPhoto = "Gekozen foto openen mislukt";
                break;
            case IT:
                errFailedToReadPickedPhoto = "Errore nell'apertura della foto selezionata";
                break;
            case PL:
                errFailedToReadPickedPhoto = "Nie udało się otworzyć wybranego zdjęcia";
                break;
            case CS:
                errFailedToReadPickedPhoto = "Nelze otevřít označené foto";
                break;
            case EL:
                errFailedToReadPickedPhoto = "Αποτυχία ανοίγματος της επιλεγμένης φωτογραφίας";
                break;
            case ZH_SIMPLIFIED:
                errFailedToReadPickedPhoto = "无法打开所选的照片";
                break;
            case AR:
                errFailedToReadPickedPhoto = "فشل في فتح الصورة المختارة";
                break;
            case HI:
                errFailedToReadPickedPhoto = "चुनी हुई तस्वीर खोलने में असफलता";
                break;
            case ZH_TRADITIONAL:
                errFailedToReadPickedPhoto = "無法打開所選的照片";
                break;
            case JA:
                errFailedToReadPickedPhoto = "選択した写真を開けませんでした";
                break;
            case KO:
                errFailedToReadPickedPhoto = "선택한 사진을 여는데 실패했습니다";
                break;
            case ID:
                errFailedToReadPickedPhoto = "Gagal membuka foto yang dipilih";
                break;

            case SV:
                errFailedToReadPickedPhoto = "Misslyckades att öppna valt foto";
                break;

            case UK:
                errFailedToReadPickedPhoto = "Не вдалося відкрити обрану фотографію";
                break;

            case EN:
                errFailedToReadPickedPhoto = "Failed to open selected photo";
                break;
            default:
                errFailedToReadPickedPhoto = "Failed to read selected photo";
                break;
        }
        return errFailedToReadPickedPhoto;
    }

    /**
     * Some values end in a colon and a space (EN, PT, FR, DE and others) while others (TR, ES, PL,
     * CS, AR, HI, ID, UK) end without one. Text appended after the result is separated only in the
     * first group. EN is stacked on default at the end.
     */
    public String getErrorFailedToShare() {
        String errFailedToShare;
        switch (jigsawGame.langType) {
            case TR:
                errFailedToShare = "Paylaşım yaparken hata meydana geldi";
                break;
            case PT:
                errFailedToShare = "Falha ao compartilhar: ";
                break;
            case FR:
                errFailedToShare = "Impossible de partager: ";
                break;
            case ES:
                errFailedToShare = "No se pudo compartir";
                break;
            case RU:
                errFailedToShare = "Не удалось поделиться: ";
                break;
            case DE:
                errFailedToShare = "Fehler beim Teilen: ";
                break;
            case NL:
                errFailedToShare = "Delen mislukt: ";
                break;
            case IT:
                errFailedToShare = "Errore nella condivisione: ";
                break;
            case PL:
                errFailedToShare = "Nie udało się udostępnić";
                break;
            case CS:
                errFailedToShare = "Nelze sdílet";
                break;
            case EL:
                errFailedToShare = "Αποτυχία να μοιραστείτε: ";
                break;
            case ZH_SIMPLIFIED:
                errFailedToShare = "无法分享: ";
                break;
            case AR:
                errFailedToShare = "فشل في المشاركة";
                break;
            case HI:
                errFailedToShare = "साँझा करने में असफलता";
                break;
            case ZH_TRADITIONAL:
                errFailedToShare = "無法分享: ";
                break;
            case JA:
                errFailedToShare = "共有できませんでした：";
                break;
            case KO:
                errFailedToShare = "공유를 실패했습니다: ";
                break;
            case ID:
                errFailedToShare = "Gagal berbagi";
                break;

            case SV:
                errFailedToShare = "Misslyckades att dela: ";
                break;

            case UK:
                errFailedToShare = "Неможливо поширити";
                break;

            case EN:
            default:
                errFailedToShare = "Failed to share: ";
                break;
        }
        return errFailedToShare;
    }

    /**
     * Subject line for sharing a finished puzzle by email. The same EN-with-default arrangement at
     * the end applies; the blank line before the closing brace is layout only.
     */
    public String getShareEmailTitle() {
        String shareEmailTitle;
        switch (jigsawGame.langType) {
            case TR:
                shareEmailTitle = "Az önce bitirdiğim yapboza bir bak!";
                break;
            case PT:
                shareEmailTitle = "Veja o Quebra-Cabeça que eu terminei!";
                break;
            case FR:
                shareEmailTitle = "Regardez le puzzle que je viens juste de terminer!";
                break;
            case ES:
                shareEmailTitle = "¡Fíjate en el puzzle que acabo de terminar!";
                break;
            case RU:
                shareEmailTitle = "Посмотри-ка на пазл, который я решил!";
                break;
            case DE:
                shareEmailTitle = "Seht euch das Puzzle an, das ich gerade beendet habe!";
                break;
            case NL:
                shareEmailTitle = "Bekijk de puzzel die ik net heb gemaakt!";
                break;
            case IT:
                shareEmailTitle = "Dai un'occhiata al puzzle che ho appena finito!";
                break;
            case PL:
                shareEmailTitle = "Sprawdź Układankę. Właśnie skończyłem!";
                break;
            case CS:
                shareEmailTitle = "Hele! Tohle jsem složil!";
                break;
            case EL:
                shareEmailTitle = "Τσέκαρε το παζλ που μόλις τελείωσα!";
                break;
            case ZH_SIMPLIFIED:
                shareEmailTitle = "看看我刚刚完成的拼图！";
                break;
            case AR:
                shareEmailTitle = "شاهد اللغز الذي أنهيته للتو!";
                break;
            case HI:
                shareEmailTitle = "मेरी अभी खत्म हुई पहेली देखें";
                break;
            case ZH_TRADITIONAL:
                shareEmailTitle = "看看我剛剛完成的拼圖!";
                break;
            case JA:
                shareEmailTitle = "こんなパズルを自作しました！";
                break;
            case KO:
                shareEmailTitle = "방금 내가 완료한 퍼즐을 검토하세요";
                break;
            case ID:
                shareEmailTitle = "Lihat puzzle yang baru saya selesaikan!";
                break;

            case SV:
                shareEmailTitle = "Kolla in pusslet jag nyss skapade!";
                break;

            case UK:
                shareEmailTitle = "Перевірте головоломку яку я тільки що закінчив!";
                break;

            case EN:
            default:
                shareEmailTitle = "Check out the Puzzle I just finished!";
                break;

        }
        return shareEmailTitle;
    }

    /**
     * Supplies localized text. The field below is the game whose language selects the text.
     */

    public String getShareEmailBody() {
        // Each branch builds one string from adjacent literals joined with +, which Java folds
        // into a single constant at compile time. Most branches list store links, one per
        // paragraph separated by blank lines, before a closing line. The default variant has two
        // links rather than three, and the ZH_SIMPLIFIED variant ends after its last link with no
        // closing line. The links are repeated in every branch, so changing one means editing all
        // of them.
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                text = "أنهيت للتو لغز أخر علي لعبة ألغازReal Jigsaw ! :)\n\nhttps://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle متاح علي متجر جوجل\n\nhttp://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle متاح علي متجر أمازون\n\nhttps://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 متاح للأيفون\n\nاستمتع!";
                break;
            case CS:
                text = "Dokončil jsem další puzzle na Real Jigsaw! :)\n\n" +
                    "ДDostupné na Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Na Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "A na iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Hodně štěstí! ";
                break;
            case DE:
                text = "Ich habe gerade ein weiteres Puzzle auf Real Jingsaw beendet! :)\n\n" +
                    "Verfügbar auf Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Im Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Und auf iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Viel Spaß!";
                break;
            case EL:
                text = "Μόλις τελείωσα άλλο ένα παζλ στο Real Jigsaw! :)\n\n" +
                    "Διαθέσιμο στο Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Στο Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Και στο iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Καλή διασκέδαση!";
                break;
            case ES:
                text = "¡Acabo de terminar otro puzzle en Real Jigsaw! :)\n\n" +
                    "Disponible en Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "En Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Y en iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "¡Diviértete!";
                break;
            case FR:
                text = "Je viens de terminer un autre puzzle sur Real Jigsaw ! :)\n\n" +
                    "Disponible sur Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Sur Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Et sur iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Amusez-vous bien!";
                break;
            case HI:
                text = "ने अभी एक और पहेली खत्म करी Real Jigsaw पर!\n\n" +
                    "गूगल प्ले पर उपलब्ध : https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "अमे\u095bन अप्पस्टोरे पर : http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "और IOS पर भी : https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "मजे करें!";
                break;
            case ID:
                text = "Saya baru saja menyelesaikan puzzle lainnya di Real Jigsaw! :)\n\n" +
                    "Tersedia di Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Di Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Dan di iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Selamat bersenang-senang!";
                break;
            case IT:
                text = "Ho appena finito un altro puzzle su Real Jigsaw! :)\n\n" +
                    "Disponibile su Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Sulla Appstore Amazon: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "E su iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Buon divertimento!";
                break;
            case JA:
                text = "Real Jigsawでパズルをつくりました！ \n\n" +
                    "Google Play： https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Amazon Appstore： http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "iOS： https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "是非とも遊んでみて下さい！";
                break;
            case KO:
                text = "나는 리얼 직소에서 방금 다른 퍼즐을 완료했습니다! :)\n\n" +
                    "구글 플레이에서 이용하세요:" +
                    "https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "아마존 앱스토어:" +
                    "http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "그리고 iOS:" +
                    "https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "재미있게 하세요!";
                break;
            case NL:
                text = "Ik heb net weer een puzzel gemaakt op Real Jigsaw! :)\n\n" +
                    "Beschikbaar in Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Op Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "En op iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Veel plezier!";
                break;
            case PL:
                text = "Właśnie skończyłem kolejną układankę w Real Jigsaw!\n\n" +
                    "Dostępna w Google Play:https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "W Amazon Appstore:http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "I na iOS:https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Udanej zabawy!";
                break;
            case PT:
                text = "Acabei de finalizar outro quebra-cabeça no jogo Real Jigsaw! :)\n\n" +
                    "Disponível em Android: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Na Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "E também para iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Divirta-se!";
                break;
            case RU:
                text = "Я только что закончил еще один пазл на Real Jigsaw! :)\n\n" +
                    "Доступно на Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "На Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "И на iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Веселись!";
                break;
            case SV:
                text = "Jag har precis avslutat ett annat pussel på Real Jigsaw! :)\n\n" +
                    "Finns på Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "På Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Och på iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Ha så kul!";
                break;
            case TR:
                text = "Real Jigsaw’da başka bir yapboz bitirdim! \n\n" +
                    "Google Play’den İndirin: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "iOs: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Keyfini çıkarın!";
                break;
            case UK:
                text = "Я тільки що закінчив іншу загадку на реальній головоломц\u0069! :)\n\n" +
                    "Доступно на Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "На Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Iна iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Веселіться!";
                break;
            case ZH_TRADITIONAL:
                text = "我在Real Jigsaw剛剛完成了另一個拼圖！\n\n" +
                    "可在Google Play下載： https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "在亞馬遜的Appstore： http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "和在iOS： https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Have fun!";
                break;
            case ZH_SIMPLIFIED:
                text = "我在Real Jigsaw刚刚完成了另一个拼图！\n\n" +
                    "可在Google Play下载: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "在亚马逊的Appstore： http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "和在iOS： https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 ";
                break;
            case EN:
                text = "I just finished another puzzle on Real Jigsaw! :)\n\n" +
                    "Available on Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "On Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "And on iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Have fun!";
                break;
            // Unlisted languages get this shorter English text, not the EN branch above; the two
            // differ in how many store links they carry.
            default:
                text = "I just finished another puzzle on Real Jigsaw! :)\n\n" +
                    "Available on Android: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "And on iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Have fun!";
                break;
        }
        return text;
    }

    /**
     * Error text when a puzzle's data cannot be loaded. EN and default are separate: the default
     * mentions puzzle info, while EN mentions the puzzle. Most languages add a request to try
     * another puzzle; the JA value has only the failure sentence.
     */
    public String getErrorFailedToLoadBoardRawData() {
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                text = "فشل في تحميل اللغز! برجاء محاولة تحميل لغز آخر";
                break;
            case CS:
                text = "Nelze načíst Puzzle! Zkuste to znovu.";
                break;
            case DE:
                text = "Puzzle konnte nicht geladen werden! Bitte versuchen Sie ein anderes.";
                break;
            case EL:
                text = "Απέτυχε η φόρτωση του παζλ! Παρακαλώ δοκιμάστε ένα άλλο.";
                break;
            case ES:
                text = "¡No se pudo descargar el rompecabezas! Por favor, intenta otro.";
                break;
            case FR:
                text = "Impossible de charger le puzzle! Merci d'essayer un autre. ";
                break;
            case HI:
                text = "पहेली लोड करने में असमर्थ ! दूसरी देखें !";
                break;
            case ID:
                text = "Gagal memuat puzzle! Mohon coba lainnya.";
                break;
            case IT:
                text = "Errore nel caricamento del puzzle! Per piacere provane un altro.";
                break;
            case JA:
                text = "パズルを読み込めませんでした！ ";
                break;
            case KO:
                text = "퍼즐을 로드하는데 실패했습니다! 다시 시도하시기 바랍니다. ";
                break;
            case NL:
                text = "Puzzel laden mislukt! Probeer een andere a.u.b.";
                break;
            case PL:
                text = "Nie udało się załadować układanki. Spróbuj innej.";
                break;
            case PT:
                text = "Falha ao carregar quebra-cabeca! Por favor tente outro.";
                break;
            case RU:
                text = "Не удалось загрузить картинку! Пожалуйста, попробуй другую!";
                break;
            case SV:
                text = "Det gick inte att läsa in pussel! Försök ett annat.";
                break;
            case TR:
                text = "Yapboz yüklenirken hata meydana geldi! Lütfen başka bir yapboz deneyin.";
                break;
            case UK:
                text = "Не вдалося завантажити головоломку! Спробуйте інший.";
                break;
            case ZH_TRADITIONAL:
                text = "無法加載拼圖! 請嘗試其他。";
                break;
            case ZH_SIMPLIFIED:
                text = "无法加载拼图! 请尝试其他。";
                break;
            case EN:
                text = "Failed to load puzzle! Please try another.";
                break;
            default:
                text = "Failed to load puzzle info! Please try another.";
                break;
        }
        return text;
    }

    /**
     * Returns localized UI text, chosen by the game's current language.
     */

    /**
     * The translation for a finished download of all photos of the selected theme.
     * @return The localized translation.
     */
    public String getDownloadBatchFinishedSuccess() {
        // Calls getThemeName once per branch with the game's selected theme, so the theme label is
        // localized in the same language as the sentence around it. If selectedTheme is null, the
        // name becomes an empty string. EN example with BEACHES: "All Beaches photos were
        // downloaded! Have fun!". The label's position varies: TR and HI open with it, and JA puts
        // it inside corner brackets.
        switch (jigsawGame.langType) {
            // selectedTheme is read at call time, so the message names whichever theme is selected
            // when this method runs.
            case ID: return "Semua foto dari tema " + getThemeName(jigsawGame.selectedTheme) + " telah diunduh! Selamat bersenang-senang!";
            case PL: return "Wszystkie zdjęcia z motywu " + getThemeName(jigsawGame.selectedTheme) + " zostały pobrane! Udanej zabawy!";
            case PT: return "Todas as fotos do tema " + getThemeName(jigsawGame.selectedTheme) + " foram baixadas! Divirta-se!";
            case TR: return getThemeName(jigsawGame.selectedTheme) + " temasındaki bütün fotoğraflar indirildi! Keyfini çıkarın!";
            case ZH_TRADITIONAL: return "所有" + getThemeName(jigsawGame.selectedTheme) + "的主题照片被下載！Have fun!";
            case ZH_SIMPLIFIED: return "所有" + getThemeName(jigsawGame.selectedTheme) + "照片的主题是！";
            case UK: return "\u0412\u0441\u0456 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0456\u0457 \u0437 \u0442\u0435\u043c\u0430\u0442\u0438\u043ai " + getThemeName(jigsawGame.selectedTheme) + " були завантажені! Веселіться!";
            case RU: return "Все фото из категории " + getThemeName(jigsawGame.selectedTheme) + " были загружены! Веселись!";
            case AR: return "كل الصور في تصنيف " + getThemeName(jigsawGame.selectedTheme) + " تم تحميلها! استمتع!";
            case CS: return "Všechny fotografie z kategorie " + getThemeName(jigsawGame.selectedTheme) + " byly staženy! Hodně štěstí!";
            case NL: return "Alle foto's van het thema " + getThemeName(jigsawGame.selectedTheme) + " zijn gedownload! Veel plezier!";
            case HI: return getThemeName(jigsawGame.selectedTheme) + " विषय की सभी तस्वीरें लोड हो चुकी हैं! मजे करें ";
            case KO: return "이 테마" + getThemeName(jigsawGame.selectedTheme) + "의 모든 사진을 다운로드했습니다. 재미있게 하세요!";
            case DE: return "Alle Fotos des Themas " + getThemeName(jigsawGame.selectedTheme) + " wurden heruntergeladen! Viel Spaß!";
            case IT: return "Tutte le foto del tema " + getThemeName(jigsawGame.selectedTheme) + " sono state scaricate! Buon divertimento!";
            case ES: return "¡Todas las fotos del tema " + getThemeName(jigsawGame.selectedTheme) + "fueron descargados! ¡Diviértete!";
            case FR: return "Toutes les photos du thème " + getThemeName(jigsawGame.selectedTheme) + " ont été téléchargées! Amusez-vous bien!";
            case JA: return "ジャンル「" + getThemeName(jigsawGame.selectedTheme) + "」の写真がダウンロードされました！お楽しみ下さい！";
            case EN: return "All " + getThemeName(jigsawGame.selectedTheme) + " photos were downloaded! Have fun!";
            case SV: return "Alla foton från temat " + getThemeName(jigsawGame.selectedTheme) + " hämtades! Ha så kul!";
            case EL: return "Όλες οι φωτογραφίες από το θέμα " + getThemeName(jigsawGame.selectedTheme) + " έχουν ληφθεί! Καλή διασκέδαση!";
            default: return "All " + getThemeName(jigsawGame.selectedTheme) + " photos were downloaded! Have fun!";
        }
    }

    /**
     * The translation for the note that clicking the photo toggles the trophy.
     * @return The localized translation.
     */
    public String getMatchEndNotifyClickToToggleTrophy() {
        // Note telling the player that clicking the photo shows or hides the trophy. Direct
        // returns; EN and default return the same sentence.
        switch (jigsawGame.langType) {
            case ID: return "Catatan: klik pada foto untuk menunjukkan dan menyembunyikan trofi.";
            case PL: return "Uwaga: kliknij na zdjęcie, aby pokazać i ukryć trofeum.";
            case TR: return "Not: ödülü göstermek veya saklamak için fotoğrafa tıklayın.";
            case ZH_TRADITIONAL: return "注意：點擊照片顯示和隱藏獎杯。";
            case ZH_SIMPLIFIED: return "注意：点击照片显示和隐藏奖杯。";
            case UK: return "Примітка: натисніть на фото, щоб показати і приховати трофей.";
            case RU: return "Внимание: нажмите на фото, чтобы показать и спрятать трофей.";
            case AR: return "ملاحظة: اضغط على الصورة لتظهر وتخفي الجائزة.";
            case CS: return "Poznámka: Klikněte na fotografii pro zobrazení či skrytí trofeje.";
            case NL: return "Let op: klik op de foto om de trofee te tonen of te verbergen.";
            case HI: return "टिप्पणी : तस्वीर पर क्लिक करेंट्रॉफी कोदेखने या छुपाने के लिए";
            case KO: return "노트: 트로피를 보이고 숨기기 위해 사진을 클릭하세요.";
            case DE: return "Hinweis: Klicke auf das Foto um die Trophäe anzuzeigen oder zu verstecken.";
            case IT: return "Nota: Clicca sulla foto per mostrare e nascondere il trofeo.";
            case ES: return "Nota: haz click en la foto para mostrar y esconder el trofeo.";
            case FR: return "Remarque: cliquez sur la photo pour afficher et masquer le trophée.";
            case PT: return "Dica: clique na foto para mostrar ou esconder o troféu.";
            case JA: return "補足：写真をクリックしてトロフィー表示のオン/オフを切り替えられます。";
            case EN: return "Note: click on the photo to show and hide the trophy.";
            case SV: return "Obs: Klicka på bilden för att visa och dölja trofén.";
            case EL: return "Σημείωση: κάντε κλικ στη φωτογραφία για εμφάνιση και απόκρυψη του τρόπαιου.";
            default: return "Note: click on the photo to show and hide the trophy.";
        }
    }

    /**
     * Return restore button label.
     * @return restore button translation.
     */
    public String getDialogButtonTextRestore() {

        // Word for the restore button in the buy-or-restore dialog, lower-case in most languages.
        // The UK value is partly escaped; the compiler resolves the escapes.
        switch (jigsawGame.langType) {
            case ID: return "kembalikan";
            case PL: return "przywróć";
            case TR: return "restore";
            case UK: return "b\u0456\u0434\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u044f";
            case RU: return "восстановить";
            case HI: return "पुनःस्थापन";
            case AR: return "استرجاع";
            case CS: return "obnovit";
            case NL: return "herstellen";
            case ZH_TRADITIONAL: return "恢復";
            case ZH_SIMPLIFIED: return "恢复";
            case KO: return "복구";
            case IT: return "ripristina";
            case DE: return "restaurieren";
            case ES: return "Restaura";
            case FR: return "rétablir";
            case PT: return "restaurar";
            case JA: return "リストア";
            case EN: return "restore";
            case SV: return "återställ";
            case EL: return "Επαναφορά";
            default: return "restore";
        }
    }

    /**
     * Return buy button label.
     * @return buy button translation.
     */
    public String getDialogButtonTextBuy() {
        // Word for the buy button. The UK and HI values are written with escapes, which the
        // compiler turns into their characters.
        switch (jigsawGame.langType) {
            case ID: return "beli";
            case PL: return "kup";
            case TR: return "satın Al";
            case UK: return "k\u0443\u043f\u0438\u0442\u0438";
            case RU: return "купить";
            case HI: return "\u0959\u0930\u0940\u0926\u0947";
            case AR: return "شراء";
            case CS: return "zakoupit";
            case NL: return "koop";
            case ZH_TRADITIONAL: return "購買";
            case ZH_SIMPLIFIED: return "购买";
            case KO: return "구입";
            case IT: return "acquista";
            case DE: return "kaufen";
            case ES: return "compra";
            case FR: return "acheter";
            case PT: return "comprar";
            case JA: return "購入する";
            case EN: return "buy";
            case SV: return "köpa";
            case EL: return "αγορά";
            default: return "buy";
        }
    }

    /**
     * Return restore dialog title when no purchases are found.
     * @return restore dialog title translation text.
     */
    public String getDialogRestoreDidntHaveTitle() {
        // Title shown when a restore finds nothing to restore. The AR value is fully escaped; the
        // escapes resolve at compile time.
        switch (jigsawGame.langType) {
            case ID: return "Tidak Ada Pembelian yang Ditemukan";
            case PL: return "Nie Wykryto Zakupów";
            case TR: return "Satın Alım Bulunmadı";
            case UK: return "Не знайдено закупок";
            case RU: return "Покупок не обнаружено";
            case HI: return "कोई खरीद नहीं मिली";
            case AR: return "\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u064a \u0645\u0634\u062a\u0631\u064a\u0627\u062a";
            case CS: return "Nebyla nalezena žádná koupě";
            case NL: return "Geen Aankopen Gevonden";
            case ZH_TRADITIONAL: return "沒有發現購買";
            case ZH_SIMPLIFIED: return "没有发现购买";
            case KO: return "구매 내역이 없습니다";
            case IT: return "Nessun acquisto trovato";
            case DE: return "Keine Käufe gefunden";
            case FR: return "Aucun achat trouvé";
            case ES: return "No se Encontraron Compras";
            case PT: return "Nenhuma Compra";
            case JA: return "購入履歴が見つかりません ";
            case EN: return "No Purchases Found";
            case SV: return "Inga inköp funna";
            case EL: return "Δεν Βρέθηκαν Αγορές";
            default: return "No Purchases Found";
        }
    }

    /**
     * Localized dialog text lookups, each choosing a string by the game's current language.
     */

    public String getDialogRestoreDidntHaveBody() {
        // Body paired with getDialogRestoreDidntHaveTitle. Every language refers to the user's
        // Apple ID, so this wording describes a restore on that platform; no account detail is
        // inserted.
        switch (jigsawGame.langType) {
            case ID:
                return "Tidak ada pembelian yang ditemukan untuk dikembalikan di Apple ID Anda.";
            case PL:
                return "Nie wykryto zakupów, aby przywrócić je po twoim Apple ID.";
            case TR:
                return "Apple ID’nizde restore edilcek alımlar bulunmadı.";
            case UK:
                return "Не знайдено закупокдля оновлення на Вашому Apple ID.";
            case CS:
                return "Na vašem Apple ID nebyly nalezeny žádné koupě k obnově.";
            case AR:
                return "لم يتم العثور علي مشتريات ليتم استرجاعها علي حساب أبل خاصتك";
            case HI:
                return "पुनःस्थापन के लिए कोई खरीद नहीं मिली आपकी Apple ID.पर ";
            case DE:
                return "Keine Käufe gefunden um durch Ihre Apple ID wiederherzustellen.";
            case NL:
                return "Geen aankopen gevonden om opnieuw in te stellen op je Apple ID.";
            case IT:
                return "Nessun acquisto trovato da ripristinare nel tuo ID Apple.";
            case RU:
                return "Не обнаружены покупки для восстановления на твоем Apple ID.";
            case KO:
                return "당신의 애플 ID에서 복구할 구매 내역이없습니다.";
            case ZH_TRADITIONAL:
                return "沒有從你的Apple ID恢復中找到之前的購買";
            case ZH_SIMPLIFIED:
                return "没有你的Apple ID恢复中从找到之前的购买";
            case JA:
                return "このApple IDに関連付けられた購入履歴が見つかりません。";
            case SV:
                return "Inga inköp fanns att återställa på ditt Apple-ID.";
            case ES:
                return "No se encontraron compras para restaurar en tu identificación de Apple.";
            case EL:
                return "Δεν βρέθηκαν αγορές για να αποκατασταθεί στο Apple ID σας.";
            case FR:
                return "Aucun achat trouvé pour rétablir votre Apple ID.";
            case EN:
                return "No purchases found to restore on your Apple ID.";
            case PT:
                return "Não foram encontradas compras no seu Apple ID.";
            default:
                return "No purchases found to restore on your Apple ID.";
        }
    }

    /**
     * Waiting text shown while a purchase or restore is in progress. The HI value mixes typed text
     * with an escape and ends with a single ellipsis character rather than three dots.
     */
    public String getBuyOrRestoreTransactionsPleaseWait() {
        switch (jigsawGame.langType) {
            case ID:
                return "Mohon tunggu...";
            case PL:
                return "Proszę czekać...";
            case TR:
                return "Lütfen bekleyin...";
            case UK:
                return "Будь ласка, зачекайте...";
            case CS:
                return "Počkejte prosím...";
            case AR:
                return "برجاء الانتظار...";
            case HI:
                return "कृपया इंत\u095bार करें …";
            case DE:
                return "Bitte warten...";
            case NL:
                return "Wachten a.u.b. ...";
            case IT:
                return "Attendere prego...";
            case RU:
                return "Минуточку...";
            case KO:
                return "잠시만 기다리세요...";
            case ZH_TRADITIONAL:
                return "請稍候...";
            case ZH_SIMPLIFIED:
                return "请稍候...";
            case JA:
                return "少々お待ち下さい...";
            case SV:
                return "Vänta...";
            case ES:
                return "Por favor, espera...";
            case EL:
                return "Παρακαλώ περιμένετε...";
            case FR:
                return "Merci d'attendre...";
            case EN:
                return "Please wait...";
            case PT:
                return "Aguarde um momento...";
            default:
                return "Please wait...";
        }
    }

    /**
     * Combines a rotation label and an on-word in one literal per language. These mirror
     * getStartMatchConfigLineRotation and getRotationOnOffText for several languages, but are
     * typed separately, so the three methods can drift apart. Only the on state has a title; there
     * is no matching off variant.
     */
    public String getDialogWarningRotationOnTitle() {
        switch (jigsawGame.langType) {
            case ID:
                return "Rotasi Bagian: Nyala";
            case PL:
                return "Obracanie Puzzlami: Włącz";
            case TR:
                return "Parça Rotasyonu: Aç";
            case UK:
                return "Вращати шматок: Вкл";
            case CS:
                return "Rotace dílku: Zapnout";
            case AR:
                return "تشغيل:دوران القطع ";
            case HI:
                return "भाग चक्रानुक्र: चालू";
            case DE:
                return "Teilerotation: An";
            case NL:
                return "Roteren: Aan";
            case IT:
                return "Rotazione: On";
            case RU:
                return "Поворот пазла: Вкл";
            case KO:
                return "조각 회전: 온";
            case ZH_TRADITIONAL:
                return "旋轉片：開";
            case ZH_SIMPLIFIED:
                return "旋转片：开";
            case JA:
                return "ピースの回転: オン";
            case SV:
                return "Bitrotation: På";
            case ES:
                return "Rotación: Encendido";
            case EL:
                return "Περιστροφή: On";
            case FR:
                return "Rotation: On";
            case EN:
                return "Rotation: On";
            case PT:
                return "Rotação: Ligada";
            default:
                return "Rotation: On";
        }
    }

    /**
     * Body of the warning shown when rotation has been turned on, asking the player to confirm.
     * Direct returns; the default repeats the EN sentence.
     */
    public String getDialogWarningRotationOnBody() {
        switch (jigsawGame.langType) {
            case ID:
                return "Rotasi bagian dinyalakan. Rotasi membuat teka-teki jauh lebih sulit, jadi harap mengkonfirmasi bahwa Anda menginginkannya.";
            case PL:
                return "Obracanie puzzlami włączone. Obrót sprawia zagadki znacznie trudniejsze, więc proszę potwierdzić, że chcesz.";
            case TR:
                return "Parça rotasyonu açıldı. Rotasyon yüzden bunu istediğinizi teyit ediniz, bulmaca çok daha zor hale getirir.";
            case UK:
                return "Вращати шматок було включено. Обертання робить головоломки набагато складніше, тому, будь ласка, переконайтеся, що ви хотете.";
            case CS:
                return "Rotace dílku zapnuto. Rotace dělá hádanky mnohem obtížnější, tak prosím potvrďte, že chcete.";
            case AR:
                return "تحولت دوران القطع على. دوران يجعل الألغاز أكثر صعوبة بكثير، لذا يرجى تأكيد أنك تريد ذلك.";
            case HI:
                return "भाग चक्रानुक्र चालू किया गया था। रोटेशन पहेली ज्यादा मुश्किल इसलिए कृपया पुष्टि करें कि आप यह चाहते हैं बनाता है।";
            case DE:
                return "Teilerotation eingeschaltet wurde. Rotation macht die Rätsel viel schwieriger, so bestätigen Sie bitte, dass Sie es wollen.";
            case NL:
                return "Stuk roteren werd ingeschakeld. Rotatie maakt de puzzels veel moeilijker, dus gelieve te bevestigen dat u het wilt.";
            case IT:
                return "Rotazione pezzo è stato acceso. Rotazione rende i puzzle molto più difficile, quindi conferma che si desidera.";
            case RU:
                return "Кусок вращение было включено. Вращение делает головоломки гораздо сложнее, поэтому, пожалуйста, убедитесь, что вы хотите.";
            case KO:
                return "조각 회전에가되었습니다. 회전은 그래서 당신이 그것을를 확인하시기 바랍니다, 퍼즐 훨씬 더 어렵게 만든다.";
            case ZH_TRADITIONAL:
                return "旋轉片被打開。轉動使難題更加困難，所以請確認你想要它。";
            case ZH_SIMPLIFIED:
                return "旋转片被打开。转动使难题更加困难，所以请确认你想要它。";
            case JA:
                return "ピースの回転がオンになりました。回転はそうあなたがそれをすることを確認してください、パズルがはるかに困難になります。";
            case SV:
                return "Bitrotation slogs på. Rotation gör pussel mycket svårare, så bekräfta att du vill ha det.";
            case ES:
                return "La rotación de piezas fue encendida. La rotación hace que el rompecabeza seja mucho más difícil, por lo que debes confirmar si lo desea.";
            case EL:
                return "περιστροφή κομμάτι ενεργοποιημένη. Περιστροφή κάνει το παζλ πολύ πιο δύσκολη, γι 'αυτό παρακαλώ να επιβεβαιώσετε ότι θέλετε.";
            case FR:
                return "Piece rotation a été allumé. Rotation rend les puzzles beaucoup plus difficile, s'il vous plaît afin de confirmer que vous voulez.";
            case EN:
                return "Piece rotation was turned on. Rotation makes the puzzles much more difficult, so please confirm that you want it.";
            case PT:
                return "Rotação de peça foi ligado. A rotação faz com que os quebra-cabeças fiquem muito mais difíceis, então por favor, confirme que você deseja.";
            default:
                return "Piece rotation was turned on. Rotation makes the puzzles much more difficult, so please confirm that you want it.";
        }
    }

    /**
     * Supplies localized text chosen by the game's current language, such as the
     * title and body strings for the permission rationale and the
     * permanently-denied prompt.
     */

    public String getDialogPermissionRationaleTitle() {
        // Title for the permission explanation. EN and default are stacked mid-list; the break
        // after them stops fall-through into the TR case.
        String text;
        switch (jigsawGame.langType) {
            case FR:
                text = "L'Autorisation est Nécessaire";
                break;
            case DE:
                text = "Berechtigung ist erforderlich";
                break;
            case AR:
                text = "هناك حاجة إلى إذن";
                break;
            case KO:
                text = "허가가 필요합니다";
                break;
            case ZH_TRADITIONAL:
                text = "需要權限";
                break;
            case ZH_SIMPLIFIED:
                text = "需要权限";
                break;
            case RU:
                text = "Разрешение необходимо";
                break;
            case HI:
                text = "अनुमति की जरूरत है";
                break;
            case ID:
                text = "Izin Diperlukan";
                break;
            case ES:
                text = "El Permiso es Necesario";
                break;
            case PT:
                text = "Permissão Necessária";
                break;
            case IT:
                text = "Autorizzazione è Necessaria";
                break;
            case PL:
                text = "Potrzebne jest Pozwolenie";
                break;
            case EN:
            default:
                text = "Permission Needed";
                break;
            case TR:
                text = "İzin Gerekiyor";
                break;
            case UK:
                text = "Дозвіл необхідний";
                break;
            case NL:
                text = "Toestemming Nodig is";
                break;
            case SV:
                text = "Tillstånd Behövs";
                break;
            case JA:
                text = "許可が必要です";
                break;
            case EL:
                text = "Η άδεια είναι απαραίτητη.";
                break;
            case CS:
                text = "je zapotřebí povolení";
                break;
        }
        return text;
    }

    /**
     * Explains why the permission is needed, stating that new puzzles cannot be downloaded without
     * it. The same mid-list EN and default branch applies. This text is also returned, unchanged,
     * by getDialogPermissionDeniedForeverBody.
     */
    public String getDialogPermissionRationaleBody() {
        String text;
        switch (jigsawGame.langType) {
            case FR:
                text = "Cette autorisation est nécessaire pour télécharger et créer de nouvelles photos. Sans elle, vous ne pourrez pas télécharger de nouveaux casse-tête.";
                break;
            case DE:
                text = "Diese Berechtigung ist zum Herunterladen und Erstellen neuer Fotos erforderlich. Ohne sie können Sie kein neues Puzzle herunterladen.";
                break;
            case AR:
                text = "هناك حاجة إلى هذا الإذن لتحميل وخلق صور جديدة. وبدون ذلك فلن تتمكن من تحميل أي لغز جديد.";
                break;
            case KO:
                text = "이 권한은 새 사진을 다운로드하고 작성하는 데 필요합니다. 그것 없이는 새로운 퍼즐을 다운로드 할 수 없습니다.";
                break;
            case ZH_TRADITIONAL:
                text = "需要此權限才能下載和創建新照片。 沒有它，你將不能下載任何新的謎題。";
                break;
            case ZH_SIMPLIFIED:
                text = "需要此权限才能下载和创建新照片。 没有它，你将不能下载任何新的谜题。";
                break;
            case RU:
                text = "Это разрешение необходимо для загрузки и создавать новые фотографии. Без него вы не будете в состоянии загрузить любую новую головоломку.";
                break;
            case HI:
                text = "यह अनुमति डाउनलोड करने और नई तस्वीरें बनाने की जरूरत है। इसके बिना आप किसी भी नई पहेली डाउनलोड करने में सक्षम नहीं होगा।";
                break;
            case ID:
                text = "Izin ini diperlukan untuk men-download dan membuat foto baru. Tanpa itu Anda tidak akan dapat mendownload puzzle baru.";
                break;
            case ES:
                text = "Este permiso es necesario para descargar y crear nuevas fotos. Sin ella no podrás descargar ningún nuevo rompecabezas.";
                break;
            case PT:
                text = "Esta permissão é necessária para baixar fotos ou criar puzzles do álbum. Sem a permissão não conseguirá baixar fotos novas ou criar puzzles do álbum.";
                break;
            case IT:
                text = "Questa autorizzazione è necessaria per scaricare e creare nuove foto. Senza di essa non sarà in grado di scaricare qualsiasi nuovo puzzle.";
                break;
            case PL:
                text = "Uprawnienie to jest potrzebne, aby pobrać i tworzenie nowych zdjęć. Bez niego nie będzie mógł pobrać jakąkolwiek nową zagadkę.";
                break;
            case EN:
            default:
                text = "This permission is needed to download and create new photos. Without it you won't able to download any new puzzle.";
                break;
            case TR:
                text = "Bu izin, yeni fotoğraflar indirmek ve oluşturmak için gereklidir. Onsuz, yeni bir bulmaca indirmek mümkün olmayacaktır.";
                break;
            case UK:
                text = "Цей дозвіл необхідно для завантаження і створювати нові фотографії. Без нього ви не будете в змозі завантажити будь-яку нову головоломку.";
                break;
            case NL:
                text = "Deze toestemming is nodig om te downloaden en nieuwe foto's. Zonder dat doe je niet in staat om een nieuwe puzzel te downloaden.";
                break;
            case SV:
                text = "Behövs detta tillstånd för att ladda ner och skapa nya bilder. Utan den kommer du inte kunna ladda ner alla nya pussel.";
                break;
            case JA:
                text = "この許可は、新しい写真をダウンロードして作成するために必要です。 それがなければ、新しいパズルをダウンロードすることはできません。";
                break;
            case EL:
                text = "Αυτή η άδεια είναι απαραίτητη για να κατεβάσετε και να δημιουργήσουν νέες φωτογραφίες. Χωρίς αυτό δεν θα μπορείτε να κατεβάσετε οποιοδήποτε νέο παζλ.";
                break;
            case CS:
                text = "Toto oprávnění je zapotřebí stáhnout a vytvořit nové fotografie. Bez něj nebudete moci stahovat žádné nové puzzle.";
                break;
        }
        return text;
    }

    /**
     * Title used when the permission has been refused permanently. EN and default are separate
     * branches: EN mentions Settings in parentheses, while the default uses a different phrase, so
     * unlisted languages do not get the EN title.
     */
    public String getDialogPermissionDeniedForeverTitle() {
        String text;
        switch (jigsawGame.langType) {
            case FR:
                text = "Changer d'autorisation?";
                break;
            case DE:
                text = "Änderungsberechtigung?";
                break;
            case AR:
                text = "تغيير إذن؟";
                break;
            case KO:
                text = "권한을 변경 하시겠습니까?";
                break;
            case ZH_TRADITIONAL:
                text = "更改權限？";
                break;
            case ZH_SIMPLIFIED:
                text = "更改权限？";
                break;
            case RU:
                text = "Изменение разрешения?";
                break;
            case HI:
                text = "अनुमति बदलें?";
                break;
            case ID:
                text = "Ubah izin?";
                break;
            case ES:
                text = "¿Cambiar permiso (Configuración)?";
                break;
            case PT:
                text = "Ajustar Permissão (Configurações)?";
                break;
            case IT:
                text = "Modificare il Permesso?";
                break;
            case PL:
                text = "Zmień pozwolenie?";
                break;
            case EN:
                text = "Change Permission (Settings)?";
                break;
            case TR:
                text = "İzin değiştirilsin mi?";
                break;
            case UK:
                text = "Зміна дозволу?";
                break;
            case NL:
                text = "toestemming te veranderen?";
                break;
            case SV:
                text = "Ändra tillstånd?";
                break;
            case JA:
                text = "権限を変更しますか (設定)？";
                break;
            case EL:
                text = "Αλλάξτε την άδεια;";
                break;
            case CS:
                text = "Změnit oprávnění?";
                break;
            default:
                text = "Change Permission on Settings?";
                break;
        }
        return text;
    }

    /**
     * Delegates to the rationale body, so both dialogs show identical body text in every language.
     * Editing the rationale text changes both; giving this dialog its own wording needs its own
     * switch here.
     */
    public String getDialogPermissionDeniedForeverBody() {
        return getDialogPermissionRationaleBody();
    }
}
