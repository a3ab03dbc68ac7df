/*
 * Sets up the program's shared static state: bbInit gives device, scene, JSON, random, cipher, ad,
 * billing and tweening fields in other classes their start values, and fills the localized text
 * tables, RGB color triples, store tables and cost tables. bbMain then lowers the normal frame
 * rate and creates the game activity. The two share state: bbInit sets bb_director_activity to
 * null and NORMAL_FPS to 60, and bbMain replaces both, so calling bbInit after bbMain would undo
 * bbMain. Every per-language table uses the same six positions as TextManager.g_language: English,
 * Français, Русский, Español, Português, Deutsch.
 */
package com.prinotor.game;

/**
 * Holds only static fields and the two static entry methods, so its state is global to the
 * process.
 */
class bb_ {
    /**
     * The three fonts are set to null by bbInit and stay null until other code assigns them.
     */
    static bb_bitmapfont_BitmapFont bb__smallFont;
    static bb_bitmapfont_BitmapFont bb__letterFont;
    static bb_bitmapfont_BitmapFont bb__comicFont;

    static bb_admanager_AdManager bb__adManager;

    /**
     * Gives every static it touches a fixed value, overwriting whatever an earlier run left, and
     * returns 0 on every path. It builds new ArrayList, GraphicsContext, ImagePool, StringMap3 and
     * comparator objects, so on a second call any scenes, images or word data held by the old
     * objects are no longer reachable through these fields.
     */
    public static int bbInit() {
        // This 60 does not last once bbMain runs, because bbMain writes 30 to the same field;
        // whichever of the two runs last decides the rate.
        bb_director.bb_director_NORMAL_FPS = 60;
        bb_graphics.bb_graphics_device = null;
        bb_input.bb_input_device = null;
        bb_audio.bb_audio_device = null;
        bb_app.bb_app_device = null;
        bb_director.bb_director_activity = null;
        bb_director.bb_director_activeScene = null;
        // The scene stack starts empty and the active scene is null, so no scene exists until
        // later code adds one.
        bb_director.bb_director_sceneStack = new bb_collections_ArrayList().g_new();
        bb_graphics.bb_graphics_context = new bb_graphics_GraphicsContext().g_new();
        bb_graphics_Image.g_DefaultFlags = 0;
        bb_graphics.bb_graphics_renderDevice = null;
        bb_director.bb_director_soundManager = null;
        // A single token built with -1 and null is stored in a static, so every reader of
        // g_reusableToken shares this one instance.
        bb_tokeniser_JSONToken.g_reusableToken = new bb_tokeniser_JSONToken().g_new(-1, null);
        bb_director.bb_director_sharedPreferences = null;
        // Start values for the JSON settings: humanReadable off, tab count 0 and unicode escaping
        // on, in place before any JSON work that reads them.
        bb_jsondata_JSONData.g_humanReadable = false;
        bb_jsondata_JSONData.g_tabCount = 0;
        bb_jsondata_JSONData.g_escapeUnicode = true;
        bb_director.bb_director_scrollThreshold = 0.0F;
        // PAUSED_FPS is 4, far below the 60 or 30 used for NORMAL_FPS.
        bb_director.bb_director_PAUSED_FPS = 4;
        bb_director.bb_director_invalidated = false;
        // The seed is the fixed value 1234, not taken from the clock, so each bbInit run starts
        // the generator state from the same number.
        bb_random.bb_random_Seed = 1234;
        // g_toInt starts as a zero-length array.
        bb_encoders_Base64.g_toInt = new int[0];
        // 64 characters whose position is the 6-bit value they encode: 'A' is 0, 'a' is 26, '0' is
        // 52, '+' is 62 and '/' is 63.
        bb_encoders_Base64.g_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        // A fixed literal assigned on each bbInit run; editing it changes the value every reader
        // of g_keyq receives.
        bb_encoders_XORCipher.g_keyq = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
        bb_data2_Data.g_data = null;
        bb_data2_Data.g_language = 0;
        bb_data2_Data.g_langPack = null;
        bb__billingManager = null;
        // g_skuCoins and g_sku are parallel by index, so the second product id maps to 1500 coins;
        // g_skuPrice and g_pbBigText also hold four entries per row in the same order.
        bb_data2_Data.g_skuCoins = new int[]{300, 1500, 5000, 50000};
        bb_data2_Data.g_sku = new String[]{"com.prinotor.game.some", "com.prinotor.game.more", "com.prinotor.game.many", "com.prinotor.game.fortune"};
        bb__purchaseObserver = null;
        bb__adManager = null;
        bb_admanager_AdManager.g_dataURL = "http://apps.example/ads/";
        bb_collections.bb_collections_DEFAULT_COMPARATOR = new bb_collections_DefaultComparator().g_new();
        bb_imagemanager_ImageManager.g_imagePool = new bb_imagepool_ImagePool().g_new();
        // One flag per language position, same order as g_language; every position holds 1 except
        // index 4 (Português), which holds 0.
        bb_data2_Data.g_langActive = new int[]{1, 1, 1, 1, 0, 1};
        bb_textmanager_TextManager.g_language = new String[]{"English", "Français", "Русский", "Español", "Português", "Deutsch"};
        // Colors are stored as {red, green, blue} triples in the 0 to 255 range.
        bb_imagemanager_ImageManager.g_COLOR_WHITE = new int[]{255, 255, 255};
        bb__smallFont = null;
        bb__letterFont = null;
        bb__comicFont = null;
        // Ten rows of twenty strings, each written as row/column counted from 1, so g_words[2][4]
        // is "3/5".
        bb_data2_Data.g_words = new String[][]{new String[]{"1/1", "1/2", "1/3", "1/4", "1/5", "1/6", "1/7", "1/8", "1/9", "1/10", "1/11", "1/12", "1/13", "1/14", "1/15", "1/16", "1/17", "1/18", "1/19", "1/20"}, new String[]{"2/1", "2/2", "2/3", "2/4", "2/5", "2/6", "2/7", "2/8", "2/9", "2/10", "2/11", "2/12", "2/13", "2/14", "2/15", "2/16", "2/17", "2/18", "2/19", "2/20"}, new String[]{"3/1", "3/2", "3/3", "3/4", "3/5", "3/6", "3/7", "3/8", "3/9", "3/10", "3/11", "3/12", "3/13", "3/14", "3/15", "3/16", "3/17", "3/18", "3/19", "3/20"}, new String[]{"4/1", "4/2", "4/3", "4/4", "4/5", "4/6", "4/7", "4/8", "4/9", "4/10", "4/11", "4/12", "4/13", "4/14", "4/15", "4/16", "4/17", "4/18", "4/19", "4/20"}, new String[]{"5/1", "5/2", "5/3", "5/4", "5/5", "5/6", "5/7", "5/8", "5/9", "5/10", "5/11", "5/12", "5/13", "5/14", "5/15", "5/16", "5/17", "5/18", "5/19", "5/20"}, new String[]{"6/1", "6/2", "6/3", "6/4", "6/5", "6/6", "6/7", "6/8", "6/9", "6/10", "6/11", "6/12", "6/13", "6/14", "6/15", "6/16", "6/17", "6/18", "6/19", "6/20"}, new String[]{"7/1", "7/2", "7/3", "7/4", "7/5", "7/6", "7/7", "7/8", "7/9", "7/10", "7/11", "7/12", "7/13", "7/14", "7/15", "7/16", "7/17", "7/18", "7/19", "7/20"}, new String[]{"8/1", "8/2", "8/3", "8/4", "8/5", "8/6", "8/7", "8/8", "8/9", "8/10", "8/11", "8/12", "8/13", "8/14", "8/15", "8/16", "8/17", "8/18", "8/19", "8/20"}, new String[]{"9/1", "9/2", "9/3", "9/4", "9/5", "9/6", "9/7", "9/8", "9/9", "9/10", "9/11", "9/12", "9/13", "9/14", "9/15", "9/16", "9/17", "9/18", "9/19", "9/20"}, new String[]{"10/1", "10/2", "10/3", "10/4", "10/5", "10/6", "10/7", "10/8", "10/9", "10/10", "10/11", "10/12", "10/13", "10/14", "10/15", "10/16", "10/17", "10/18", "10/19", "10/20"}};
        bb_imagemanager_ImageManager.g_COLOR_STICKY_NOTE = new int[]{255, 247, 172};
        bb_textmanager_TextManager.g_play = new String[]{"PLAY", "JOUER", "ИГРАТЬ", "JUGAR", "JOGAR", "SPIEL"};
        bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE = new int[]{242, 101, 34};
        bb_imagemanager_ImageManager.g_COLOR_DARK_GREY = new int[]{64, 64, 64};
        bb_textmanager_TextManager.g_soundOff = new String[]{"SOUND OFF", "VOLUME FERMER", "ВЫКЛЮЧИТЬ", "APAGAR", "SEM SOM", "TON AUS"};
        bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN = new int[]{0, 161, 75};
        bb_textmanager_TextManager.g_turn = new String[]{"turn", "mettre", "звук", "el volumen", "som", "schalten"};
        bb_textmanager_TextManager.g_soundOn = new String[]{"SOUND ON", "VOLUME OUVERT", "ВКЛЮЧИТЬ", "ABRIR", "COM SOM", "TON AN"};
        bb_textmanager_TextManager.g_reset = new String[]{"RESET", "RESET", "ОЧИСТИТЬ", "RESET", "RESETAR", "ZURÜCKSTELLEN"};
        bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED = new int[]{237, 28, 36};
        bb_textmanager_TextManager.g_eraseWarning = new String[]{"ALL PROGRESS\nWILL BE ERASED!", "TOUT PROGRES\nSERA EFFACÉ!", "ВСЕ УРОВНИ\nБУДУТ ОЧИЩЕНЫ!", "¡TODO PROGRESO SERA BORRADO!", "TODO PROGRESSO SERÁ APAGADO!", "ALLE FORTSCHRITTE WERDEN GELÖSCHT!"};
        bb_textmanager_TextManager.g_cancel = new String[]{"CANCEL", "ANNULER", "ОТМЕНИТЬ", "ANULAR", "CANCELAR", "KÜNDIGEN"};
        bb_textmanager_TextManager.g_languageLabel = new String[]{"LANGUAGE", "LANGUE", "ЯЗЫК", "LENGUA", "LÍNGUA", "SPRACHE"};
        bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW = new int[]{255, 222, 23};
        // One key per language position, matching g_language by index, so key index 3 ("g") sits
        // at the Español position and index 5 ("s") at Deutsch.
        bb_data2_Data.g_langKey = new String[]{"e", "f", "r", "g", "p", "s"};
        bb_textmanager_TextManager.g_success = new String[]{"SUCCESS", "SUCCÈS", "УСПЕШНО", "ÉXITO", "PARABÉNS", "ERFOLG"};
        // Six language rows of nine messages each; a message keeps the same column in every row,
        // so g_iapMsg[2][0] is the Russian form of g_iapMsg[0][0].
        bb_textmanager_TextManager.g_iapMsg = new String[][]{new String[]{"Thank you for your purchase", "Purchase is cancelled", "Purchase is refunded", "Purchase is cancelled by user", "Service is unavailable", "Billing is unavailable", "This item is not available", "Purchase error", "Purchase request error"}, new String[]{"Merci pour votre achat", "Votre achat est annulé", "Votre achat est remboursé", "Achat annuler par l'utilisateur", "Service non disponible", "Facturation non disponible", "Cet item n'est pas disponible", "Erreur d'achat", "Demande d'achat erreur"}, new String[]{"Спасибо за покупку", "Покупка отменена", "Деньги возвращены", "Покупка отменена", "Сервис недоступен", "Платежная система недоступна", "Такого товара в системе нет", "Ошибка при покупке", "Ошибка при запросе"}, new String[]{"Gracias por su compra", "Compra anulada", "Se ha reembolsado el pago de su compra", "Compra anulada por el usuario", "El servicio no está disponible", "Facturación fuera de servicio", "Este ítem no está disponible", "Error en la compra", "Error en el pedido"}, new String[]{"Obrigado pela compra", "Sua compra foi cancelada", "Sua compra foi reembolsada", "Compra cancelada pelo usuário", "Serviço está indisponível", "Faturamento não disponível", "Este item não está disponível", "Erro de compra", "Erro no processamento da compra"}, new String[]{"Vielen Dank für Ihren Kauf", "Kauf ist abgebrochen", "Kauf ist erstattet", "Kauf bei Benutzer abgebrochen", "Dienst ist nicht verfügbar", "Abrechnung ist nicht verfügbar", "Dieser Artikel ist nicht verfügbar", "Kauf Fehler", "Kaufanfrage Fehler"}};
        bb_textmanager_TextManager.g_ok = new String[]{"OK", "OK", "\u041e\u041a", "OK", "OK", "OK"};
        bb_textmanager_TextManager.g_free = new String[]{"free", "gratuit", "даром", "gratuito", "grátis", "kostenlos"};
        bb_textmanager_TextManager.g_get = new String[]{"get", "demander", "добавить", "pedir", "adquira", "erhalten"};
        bb_textmanager_TextManager.g_cancelled = new String[]{"CANCELLED", "ANNULER", "ОТМЕНА", "ANULAR", "CANCELADO", "STORNIERT"};
        bb_textmanager_TextManager.g_error = new String[]{"ERROR", "ERREUR", "ОШИБКА", "ERROR", "ERRO", "FEHLER"};
        bb__canUseCoinsForRating = false;
        bb_textmanager_TextManager.g_chooseLevel = new String[]{"CHOOSE LEVEL", "CHOISIR NIVEAU", "ВЫБЕРИ УРОВЕНЬ", "ELIGIR EL NIVEL", "ESCOLHER O NÍVEL", "EBENE WÄHLEN"};
        bb_textmanager_TextManager.g_level = new String[]{"LEVEL", "NIVEAU", "УРОВЕНЬ", "NIVEL", "NÍVEL", "EBENE"};
        bb_imagemanager_ImageManager.g_COLOR_GREY = new int[]{127, 127, 127};
        bb_textmanager_TextManager.g_locked = new String[]{"LOCKED", "BARRER", "ЗАКРЫТ", "CERRAR", "BLOQUEADO", "VERSCHLOSSEN"};
        // Thirteen ids, all zero until assigned; the same length as the 13-entry cost tables
        // below.
        bb_data2_Data.g_categoryId = new int[13];
        // Six language rows of three category names; the row at position 4 holds three empty
        // strings.
        bb_textmanager_TextManager.g_category = new String[][]{new String[]{"countries of the world", "famous people", "cities of the world"}, new String[]{"pays du monde", "gens célèbres", "villes du monde"}, new String[]{"страны мира", "известные люди", "города мира"}, new String[]{"países del mundo", "personajes famosos", "ciudades del mundo"}, new String[]{"", "", ""}, new String[]{"Länder der Welt", "berühmte Leute", "Städte der Welt"}};
        bb_textmanager_TextManager.g_bonus = new String[]{"BONUS", "BONUS", "ПРИЗ", "BONUS", "BONUS", "BONUS"};
        bb_textmanager_TextManager.g_coins = new String[]{"coins", "pièces", "монет", "monedas", "créditos", "Münzen"};
        bb_textmanager_TextManager.g_install = new String[]{"INSTALL", "INSTALLEZ", "УСТАНОВИТЬ", "INSTALAR", "INSTALAR", "INSTALLIEREN"};
        bb_textmanager_TextManager.g_remind = new String[]{"remind me later", "le rappeler plus tard", "напомни позже", "recordarlo más tarde", "lembrar depois", "erinnern Sie mich später"};
        bb_data2_Data.g_wordData = new bb_map_StringMap3().g_new();
        // g_levelFolder, g_SLICE_COUNT and g_MAX_TAPS each have four entries.
        bb_data2_Data.g_levelFolder = new String[]{"generic", "countries", "people", "cities"};
        bb_data2_Data.g_SLICE_COUNT = new int[]{7, 7, 7, 7};
        bb_textmanager_TextManager.g_photo = new String[]{"photo", "image", "фото", "imagen", "imagem", "foto"};
        bb_textmanager_TextManager.g_publicDomain = new String[]{"public domain image", "public domain image", "public domain image", "public domain image", "public domain image", "public domain image"};
        bb_data2_Data.g_MAX_TAPS = new int[]{5, 7, 7, 7};
        // Three upper-case words kept as a fixed list.
        bb_data2_Data.g_seedExceptions = new String[]{"LIPSTICK", "PIPES", "PEPPERS"};
        // 27 ascending values running from 0 to 1, giving 26 gaps; gap k is the share of the k-th
        // Latin letter, for example 0.08167 - 0 = 0.08167 for the first and 0.09659 - 0.08167 =
        // 0.01492 for the second.
        bb_utilities_Letters.g_freqEN = new float[]{0.0F, 0.08167F, 0.09659F, 0.12441F, 0.16694F, 0.29396F, 0.31624F, 0.33639F, 0.39733F, 0.46699F, 0.46852F, 0.47624F, 0.51649F, 0.54055F, 0.60804F, 0.68311F, 0.7024F, 0.70335F, 0.76322F, 0.82649F, 0.91705F, 0.94463F, 0.95441F, 0.97801F, 0.97951F, 0.99925F, 1.0F};
        // Same cumulative form as g_freqEN but with 34 values and so 33 gaps, one per letter of
        // the Russian alphabet; the first gap is 0.07497.
        bb_utilities_Letters.g_freqRU = new float[]{0.0F, 0.07497F, 0.09243F, 0.13765F, 0.15562F, 0.18577F, 0.27291F, 0.28259F, 0.30006F, 0.37433F, 0.38611F, 0.41974F, 0.46167F, 0.49281F, 0.5572F, 0.6671F, 0.69505F, 0.74266F, 0.79756F, 0.86235F, 0.8871F, 0.889F, 0.89968F, 0.90417F, 0.91905F, 0.92583F, 0.93033F, 0.94041F, 0.96007F, 0.96796F, 0.97115F, 0.97844F, 0.9996F, 1.0F};
        // Six language rows of five praise phrases, with the same column order in every row.
        bb_textmanager_TextManager.g_bravoText = new String[][]{new String[]{"EXCELLENT!", "CORRECT!", "PERFECT!", "WELL DONE!", "GOOD JOB!"}, new String[]{"EXCELLENT!", "CORRECT!", "PARFAIT!", "FÉLICITATION!", "BRAVO!"}, new String[]{"ОТЛИЧНО!", "ПРАВИЛЬНО!", "ЗАМЕЧАТЕЛЬНО!", "ТОЧНО!", "БРАВО!"}, new String[]{"¡EXCELENTE!", "¡CORRECTO!", "¡PERFECTO!", "¡MUY BIEN!", "¡QUÉ BIEN!"}, new String[]{"EXCELENTE!", "CORRETO!", "PERFEITO!", "MUITO BEM!", "BRAVO!"}, new String[]{"AUSGEZEICHNET!", "RICHTIG!", "PERFEKT!", "GUT GEMACHT!", "GOOD JOB!"}};
        bb_textmanager_TextManager.g_word = new String[]{"word", "mot", "слово", "palabra", "palavra", "wortes"};
        bb_textmanager_TextManager.g_of = new String[]{"of", "de", "из", "de", "de", "des"};
        // g_removeCost climbs by 20 per entry from 70 to 310 over 13 entries; g_revealCost and
        // g_addTapsCost are equal entry by entry, rising 40, 60, 80, 100 and then by 10 up to 190.
        bb_data2_Data.g_removeCost = new int[]{70, 90, 110, 130, 150, 170, 190, 210, 230, 250, 270, 290, 310};
        bb_data2_Data.g_revealCost = new int[]{40, 60, 80, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190};
        bb_data2_Data.g_addTapsCost = new int[]{40, 60, 80, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190};
        bb_textmanager_TextManager.g_rules = new String[]{"RULES", "RÈGLEMENTS", "ПРАВИЛА", "REGLAS", "REGRAS", "REGELN"};
        bb_textmanager_TextManager.g_helpText = new String[]{"Look at the scrambled picture and try to guess the word.\n\nTap the picture to see more of the original image.", "Regardez le casse-tête et essayez de deviner le mot.\n\nTapez sur les tuiles afin de mieux voir l'image d'origine.", "Посмотри на перетасованное фото и угадай слово.\n\nНажми на фото, чтобы восстановить часть исходной картинки.", "Mire la foto desordenada y intente adivinar la palabra. Pulse en las casillas para ver mejor la imagen de origen.", "", "Schauen Sie sich das Bild an und versuchen Sie, das Wort zu erraten.\n\nTippen Sie auf das Bild, um mehr Fliesen zu öffnen."};
        // Six entries, parallel by index to bb__packageId below; only positions 1 and 2 of
        // bb__packageId hold the package id.
        bb__marketUriBase = new String[]{"", "market://details?id=", "http://www.amazon.com/gp/mas/dl/android?p=", "market://details?id=", "itms-apps://itunes.apple.com/app/id", "com.bn.sdk.shop.details"};
        bb__packageId = new String[]{"", "com.prinotor.game", "com.prinotor.game", "", "", ""};
        bb_textmanager_TextManager.g_rate = new String[]{"RATE", "CRITIQUER", "ОТЗЫВ", "CRITICAR", "AVALIAR", "BEWERTEN"};
        bb_textmanager_TextManager.g_rateInvitationStart = new String[]{"If you like this game,\nplease rate it", "Si vous aimez ce jeu,\ns.v.p. donnez-nous votre critique", "Если игра понравилась, напиши отзыв", "Si les gusta este juego, por favor, denos su opinión", "Se você curte esse jogo, por favor avalie", "Wenn Ihnen dieses Spiel spass macht, bewerten Sie es"};
        // Each entry begins with a space or a newline, and the g_rateInvitationFree entries begin
        // with a period, none with a capital, unlike the g_rateInvitationStart strings.
        bb_textmanager_TextManager.g_rateInvitationWithCoins = new String[]{"\nand receive\nextra 100 coins.", "\net recevez\n100 pièces de plus.", " и получи 100 монет!", " y reciben 100 monedas suplementarias.", " e receba 100 créditos extras.", " und erhalten Sie 100 extra Münzen."};
        bb_textmanager_TextManager.g_rateInvitationFree = new String[]{".\nYour opinion matters!", ".\nVotre opinion est important!", ".\nТвое мнение очень важно!", ".\n¡Su opinión es muy importante!", ".\nSua opinião é importante!", ".\nIhre Meinung ist uns wichtig!"};
        bb_textmanager_TextManager.g_close = new String[]{"CLOSE", "FERMER", "ЗАКРЫТЬ", "CERRAR", "ENCERRAR", "SCHLIESSEN"};
        bb_textmanager_TextManager.g_inAppDisabled = new String[]{"In-app purchases are disabled", "Les achats internes sont hors service", "Магазин недоступен", "Las compras están fuera de servicio", "Compras internas estão desativadas", "In-app-Kauf nicht aktiviert"};
        bb_tweening.bb_tweening_initialized = false;
        // 31 slots, all null at this point, with bb_tweening_initialized reset to false on the
        // line before.
        bb_tweening.bb_tweening_TweenFunc = new bb_tweening_Tweener[31];
        bb_imagemanager_ImageManager.g_COLOR_BLACK = new int[]{0, 0, 0};
        bb_textmanager_TextManager.g_nextLevelUnlocked = new String[]{"next level is now unlocked", "le prochain niveau est maintenant débarré", "следующий уровень теперь открыт", "el próximo nivel ya está disponible", "próximo nível está desbloqueado", "nächste Stufe ist nun freigeschaltet"};
        bb_textmanager_TextManager.g_nxt = new String[]{"NEXT", "SUIVANT", "ДАЛЬШЕ", "SIGUIENTE", "PRÓXIMO", "NÄCHSTE"};
        bb_textmanager_TextManager.g_help = new String[]{"HELP", "AIDE", "ПОДСКАЗКА", "AYUDA", "AJUDA", "HILFE"};
        // g_hbBigText and g_hbSmallText are both six language rows of four columns and line up by
        // column, so [0][1] gives "REVEAL" in the first table and "a letter" in the second.
        bb_textmanager_TextManager.g_hbBigText = new String[][]{new String[]{"REMOVE", "REVEAL", "OPEN", "SKIP"}, new String[]{"ENLEVER", "DÉVOILER", "OUVRIR", "PASSEZ"}, new String[]{"УБРАТЬ", "ОТКРЫТЬ", "ОТКРЫТЬ", "ПРОПУСТИТЬ"}, new String[]{"QUITAR", "REVELAR", "ABRIR", "PASAR"}, new String[]{"RETIRAR", "MOSTRAR", "", "PULAR"}, new String[]{"ENTFERNEN", "ZEIGEN", "ÖFFNE", "ÜBERSPRINGEN"}};
        bb_textmanager_TextManager.g_hbSmallText = new String[][]{new String[]{"extra letters", "a letter", "more tiles", "this word"}, new String[]{"extra lettres", "une lettre", "plus de tuiles", "ce mot"}, new String[]{"лишние буквы", "одну букву", "больше клеток", "это слово"}, new String[]{"letras extra", "una letra", "más casillas", "esta palabra"}, new String[]{"letras extras", "uma letra", "", "essa palavra"}, new String[]{"extra Buchstaben", "ein Buchstabe", "mehr Fliesen", "dieses Wort"}};
        bb_textmanager_TextManager.g_getCoins = new String[]{"GET COINS", "COMMANDER", "ЕЩЕ МОНЕТ", "PEDIR MONEDAS", "ADQUIRIR CRÉDITOS", "MÜNZEN HOLEN"};
        // Six language rows of four pack titles, in the same column order as g_sku and g_skuCoins.
        bb_textmanager_TextManager.g_pbBigText = new String[][]{new String[]{"SOME COINS", "MORE COINS", "MANY COINS", "FORTUNE"}, new String[]{"BRONZE", "ARGENT", "OR", "FORTUNE"}, new String[]{"НЕМНОГО", "БОЛЬШЕ", "МНОГО", "СО ВКУСОМ"}, new String[]{"UNAS MONEDAS", "MÁS MONEDAS", "MUCHAS MONEDAS", "FORTUNA"}, new String[]{"BRONZE", "PRATA", "OURO", "SORTE"}, new String[]{"EINIGE MÜNZEN", "MEHR MÜNZEN", "VIELE MÜNZEN", "VERMÖGEN"}};
        bb_textmanager_TextManager.g_pbPricePrefix = new String[]{"for", "pour", "за", "por", "por", "für"};
        // Prices are stored as display text per language row; only the Russian row includes a
        // dollar sign.
        bb_data2_Data.g_skuPrice = new String[][]{new String[]{"0.99", "2.99", "4.99", "9.99"}, new String[]{"0.99", "2.99", "4.99", "9.99"}, new String[]{"$0.99", "$2.99", "$4.99", "$9.99"}, new String[]{"0.99", "2.99", "4.99", "9.99"}, new String[]{"0.99", "2.99", "4.99", "9.99"}, new String[]{"0.99", "2.99", "4.99", "9.99"}};
        // g_points and g_UNLOCK_THRESHOLD both hold 15 entries; the thresholds are 5 and 3 for the
        // first two and 0 for the rest.
        bb_data2_Data.g_points = new int[]{5, 5, 5, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
        bb_data2_Data.g_UNLOCK_THRESHOLD = new int[]{5, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Tweening constants are set after the function table is allocated; Power and Amplitude
        // both start at 1.
        bb_tweening.bb_tweening_Bounce = 1.70158F;
        bb_tweening.bb_tweening_Power = 1.0F;
        bb_tweening.bb_tweening_Amplitude = 1.0F;
        return 0;
    }

    /**
     * Both are set to null by bbInit and are given no other value in this class.
     */
    static BillingManager bb__billingManager;
    static bb_purchaseobserver_PurchaseObserver bb__purchaseObserver;

    /**
     * Meant to follow bbInit: it writes 30 over the 60 that bbInit set, and replaces the null
     * activity with a new one, then returns 0.
     */
    public static int bbMain() {
        bb_director.bb_director_NORMAL_FPS = 30;
        // Each call builds a fresh activity object, so a second call replaces the one stored
        // before.
        bb_director.bb_director_activity = new bb__GameActivity().g_new();
        return 0;
    }

    /**
     * Six-entry arrays filled by bbInit; they stay null if bbInit has not run.
     */
    static String[] bb__marketUriBase;
    static String[] bb__packageId;

    /**
     * Starts false in bbInit and is not changed anywhere in this class.
     */
    static boolean bb__canUseCoinsForRating;
}
