package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Localized text lookups that choose a string for the game's current language, covering the
 * zoom-and-drag dialog and the match-end panel.
 */
public class JigsawTranslationManager {
	/**
	 * Read on every lookup rather than cached here, so a change to the game's langType takes
	 * effect on the next call without rebuilding this manager.
	 */
	private final JigsawGame	jigsawGame;

	/**
	 * Returns the body text for the zoom-and-drag hint dialog in the current language. The result
	 * is never null: every branch assigns a literal, and an unlisted language falls through to the
	 * default.
	 */
	public String getDialogZoomAndDragBody() {
		String rez = "";

		// Switching on an enum throws a NullPointerException if langType is null, so callers need
		// a language set before any lookup.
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
				// Part of this string is written as Unicode escapes; the compiler turns them into
				// the same characters as the surrounding Devanagari text, so they can be edited as
				// ordinary characters if kept identical.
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

			// The fallback English wording differs from the EN case: it points to "the top menu"
			// rather than naming the Pause menu. Languages added to the enum without a case here
			// will show this shorter text.
			default:
				rez = "Remember you can ZOOM and DRAG the screen.\nEnable it on the top menu!";
				break;
		}

		return rez;
	}

	/**
	 * Returns the title for the zoom-and-drag dialog. Like the body lookup, any language without
	 * its own case gets the default, which matches the EN title.
	 */
	public String getDialogZoomAndDragTitle() {
		String rez = "";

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
	 * Returns the heading shown when a puzzle is finished. Unlike the dialog lookups, rez starts
	 * unassigned; the compiler accepts the return only because every branch, including default,
	 * assigns it, so a new case must also assign before breaking.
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

			case JA:
				// This title ends in a trailing space, so layout that centres or measures the text
				// will treat it as one character longer than it looks.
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

			default:
				rez = "Congrats!";
				break;
		}

		return rez;
	}

	/**
	 * Returns the prompt inviting the player to share the finished result. The default text
	 * matches EN, so an unlisted language still gets a readable English prompt.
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

			default:
				rez = "Share your result with friends!";
				break;
		}

		return rez;
	}

	/**
	 * Returns the message shown when saving the end-of-match screenshot fails. It only supplies
	 * text; deciding that the save failed and showing the message happen in the caller.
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
				// The traditional and simplified Chinese variants use different exclamation marks,
				// half-width here and full-width in the simplified case, so the two strings differ
				// beyond the script.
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
}
