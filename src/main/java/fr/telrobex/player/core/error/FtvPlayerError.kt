/*
 * Catalogues player errors as enum constants, each carrying a numeric code, a French user-facing
 * message, a technical detail and three flags: retry, fatal and showCode. Codes are grouped in
 * ranges by source: 1xxx gateway, 2xxx offline rights, 3xxx video access, 35xx download, 45xx
 * playback, DRM and codecs, 5000 unknown, 60xx network, 7000 offline playback and 900x geolocation
 * and tokenization. User messages come from the private Constant object, so several errors share
 * one text while keeping distinct codes and details.
 */
package fr.telrobex.player.core.error

enum class FtvPlayerError(
        @JvmField var code: Int,
        @JvmField var message: String,
        @JvmField var details: String,
        @JvmField var retry: Boolean,
        @JvmField var fatal: Boolean,
        @JvmField var showCode: Boolean) {

    //Erreurs de Gateway
    //------------------------------------
    //1XXX
    //------------------------------------
    GatewayUnknowError(1000, Constant.MSG_ERROR_CANT_PLAY, "Erreur getInfosOeuvre indéterminée.", true, true, false),
    /**
     * Uses the poor-network message, while 1000 and 1003 use the cannot-play text for the same
     * getInfosOeuvre call.
     */
    GatewayParseError(1001, Constant.MSG_NETWORK_POOR, "Traitement du getInfosOeuvre impossible.", true, true, false),
    GatewayTimeoutError(1002, Constant.MSG_ERROR_FTV, "getInfosOeuvre en timeout.", true, true, false),
    GatewayReturn4xxError(1003, Constant.MSG_ERROR_CANT_PLAY, "Erreur 4xx avec message sur l'appel du getInfosOeuvre : ", true, true, false),
    /**
     * Only 1xxx entry with retry false, paired with a message about an incompatible configuration
     * instead of a temporary outage.
     */
    GatewayReturn400Error(1004, Constant.MSG_ERROR_GATEWAY_400, "Erreur 400 sur l'appel du getInfosOeuvre.", false, true, false),
    GatewayReturn5xxError(1005, Constant.MSG_ERROR_FTV, "Erreur 5xx sur l'appel du getInfosOeuvre.", true, true, false),
    /**
     * Code 2000 sits outside the 1xxx block but has the same message and detail as
     * GatewayReturn4xxError, so only the code tells them apart.
     */
    GatewayCustomError(2000, Constant.MSG_ERROR_CANT_PLAY, "Erreur 4xx avec message sur l'appel du getInfosOeuvre : ", true, true, false),

    //2XXX
    //------------------------------------
    OfflineNoRightsError(2021, Constant.MSG_ERROR_OFFLINE_NOT_AVAILABLE, "Pas de droit offline pour la vidéo", false, true, false),
    /**
     * Shares its message with 2021 and, like it, has retry false; only the code and detail differ.
     */
    OfflineAccessPathError(2022, Constant.MSG_ERROR_OFFLINE_NOT_AVAILABLE, "Pas de flux disponible pour ce cas de téléchargement", false, true, false),
    //------------------------------------

    //Erreurs ordre accès vidéo
    //------------------------------------
    //3XXX
    //------------------------------------
    VideoUnknowError(3000, Constant.MSG_ERROR_CANT_PLAY, Constant.DETAIL_ERROR_PLAYER, true, true, false),
    /**
     * From 3001 to 3005 retry is false, while the 5xx and timeout variants at 3006 and 3007 allow
     * a retry; code 3003 is not used.
     */
    VideoPathMalformedError(3001, Constant.MSG_ERROR_NO_ACCESS, "Url video mal formatée : ", false, true, false),
    VideoSecurityTokenError(3002, Constant.MSG_ERROR_NO_ACCESS, "Erreur 403 'X-ErrorType:token' : ", false, true, false),
    /**
     * Its message holds a %s placeholder, so it needs String.format with one argument before
     * display, or the literal placeholder shows.
     */
    VideoSecurityGeoError(3004, Constant.MSG_ERROR_GEO, "Erreur 403 'X-ErrorType:geo' : ", false, true, false),
    VideoAccessPath4xxError(3005, Constant.MSG_ERROR_NO_ACCESS, "Access video path error 4xx : ", false, true, false),
    VideoAccessPath5xxError(3006, Constant.MSG_ERROR_FTV, "Access video path error 5xx : ", true, true, false),
    VideoAccessTimeoutError(3007, Constant.MSG_ERROR_FTV, "Access video timeout error : ", true, true, false),
    DrmTokenError(3008, Constant.MSG_ERROR_CANT_PLAY, "DRM - token non reçu", true, true, false),
    //------------------------------------

    //35XX
    //------------------------------------
    OfflineDownloadError(3500, Constant.MSG_ERROR_OFFLINE_DURING_DOWNLOAD, "Offline download error", true, true, false),
    /**
     * Message and detail are the same constant, so the user text and the detail text are
     * identical.
     */
    OfflineNoSpaceError(3501, Constant.MSG_ERROR_OFFLINE_NO_SPACE, Constant.MSG_ERROR_OFFLINE_NO_SPACE, true, true, false),
    //------------------------------------

    //Erreurs identifiées
    //4500 -> erreurs de lecture de flux ExoPlayer
    //4520 -> erreurs de codecs
    //------------------------------------
    ExoPlayerUnknownError(4500, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    /**
     * Entries 4501 to 4515 share one message and one detail, so only the code says which playback
     * exception occurred.
     */
    UnrecognizedInputFormatException(4501, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    HttpDataSourceExceptionOpen(4502, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    HttpDataSourceExceptionRead(4503, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    HttpDataSourceExceptionClose(4504, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    InvalidResponseCodeException(4505, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    DecoderInitializationException(4506, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    DecoderQueryException(4507, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    UnexpectedLoaderException(4508, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    ParserException(4509, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    AudioSinkInitializationException(4510, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    AudioSinkWriteException(4511, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    SubtitleDecoderException(4512, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    PlaylistStuckException(4513, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    PlaylistResetException(4514, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, true, false),
    /**
     * Only non-fatal entry among 4500 to 4518, though retry stays true.
     */
    BehindLiveWindowException(4515, Constant.MSG_ERROR_PLAYER, Constant.DETAIL_EXOPLAYER_ERROR, true, false, false),

    //drm
    DrmKIDGenerationError(4516, Constant.MSG_ERROR_CANT_PLAY, "KID generation - KO", true, true, false),
    DrmAssetsGenerationError(4517, Constant.MSG_ERROR_CANT_PLAY, "DRM - vualto assets generation KO (On n'a pas réussi à générer l'asset DRM vualto)", true, true, false),
    DrmLicenseError(4518, Constant.MSG_ERROR_CANT_PLAY, "DRM - licence KO ou accès refusé", true, true, false),

    //codecs
    CodecError(4520, Constant.MSG_ERROR_CODEC, "MediaCodec.CodecException", true, true, false),
    /**
     * 4520 to 4522 are fatal decoder errors, while the warnings at 4523 and 4524 have fatal false;
     * code 4519 is not used.
     */
    CodecAudioDecoderError(4521, Constant.MSG_ERROR_CODEC_AUDIO_DECODER, "MediaCodecAudioDecoderException", true, true, false),
    CodecVideoDecoderError(4522, Constant.MSG_ERROR_CODEC_VIDEO_DECODER, "MediaCodecVideoDecoderException", true, true, false),
    CodecAudioWarningError(4523, Constant.MSG_ERROR_WARNING_AUDIO_CODEC, "Audio Codec Warning Error", true, false, false),
    CodecVideoWarningError(4524, Constant.MSG_ERROR_WARNING_VIDEO_CODEC, "Video Codec Warning Error", true, false, false),
    //------------------------------------

    //5XXX
    //------------------------------------
    UnknowError(5000, Constant.MSG_ERROR_IMPOSSIBLE, "Erreur non identifiée.", true, true, false),
    //------------------------------------

    //Erreurs réseau
    //------------------------------------
    //60XX
    //------------------------------------
    NetworkAccessUnresolvedError(6000, Constant.MSG_NETWORK_UNAVAILABLE, "Network access unresolved error : ", true, true, false),
    NetworkAccessTimeout(6001, Constant.MSG_NETWORK_UNAVAILABLE, "Network access redirect error : ", true, true, false),
    NetworkAccessRedirectError(6002, Constant.MSG_NETWORK_UNAVAILABLE, "Network access redirect error : ", true, true, false),
    /**
     * Unlike 6000 to 6002, an unknown host shows the generic cannot-play message instead of the
     * no-connection one.
     */
    NetworkAccessUnknownHostError(6003, Constant.MSG_ERROR_CANT_PLAY, "UnknownHostException", true, true, false),
    //------------------------------------

    //Erreurs Offline
    //------------------------------------
    //7000
    //------------------------------------
    FtvPlayerOfflineError(7000, Constant.MSG_ERROR_OFFLINE, "Erreur par défaut en cas de lecture d'un flux offline.", false, true, false),
    //------------------------------------

//Erreurs spécifiques globales

    //9000
    //------------------------------------
    GeoLocatorInvalidResponseError(9003, Constant.MSG_ERROR_GEO_LOCATOR, "GeoLocator reponse invalide", true, false, false),
    /**
     * Last entry, so the semicolon below ends the list and lets the nested object follow.
     * Declaration order fixes ordinal() and the order of values(), so inserting an entry shifts
     * the ordinals of every later one.
     */
    TokenizationInvalidResponseError(9004, Constant.MSG_ERROR_TOKENIZATION, "Akamai tokenization reponse invalide", true, false, false)
    //------------------------------------
    ;

    /**
     * Every member is a const val and is inlined at compile time, so the entries above can use
     * them without depending on when this object is initialised.
     */
    private object Constant {
        const val MSG_ERROR_CANT_PLAY = "L'accès à cette vidéo est actuellement indisponible."
        const val MSG_NETWORK_POOR = "L'accès à cette vidéo est actuellement indisponible. Vérifiez votre connectivité et réessayez d'ici quelques instants."
        const val MSG_ERROR_GATEWAY_400 = "L'accès à cette vidéo est incompatible avec votre configuration. Nos vidéos sont disponibles à partir d'Android 4.1"
        const val MSG_ERROR_NO_ACCESS = "L'accès à cette vidéo est impossible."
        const val MSG_ERROR_GEO = "Pour des raisons de droits concédés à France Télévisions, cette vidéo n'est pas disponible depuis votre position géographique (%s)."
        const val MSG_ERROR_OFFLINE_NOT_AVAILABLE = "Cette vidéo n'est malheureusement pas disponible en téléchargement"
        const val MSG_ERROR_OFFLINE_DURING_DOWNLOAD = "Une erreur est survenue lors du téléchargement de la vidéo."

        const val MSG_ERROR_PLAYER = "Une erreur est survenue lors de la lecture de la vidéo."
        const val MSG_NETWORK_UNAVAILABLE = "Il semblerait que vous ne soyez pas connecté à internet."
        const val MSG_ERROR_IMPOSSIBLE = "Impossible de lire cette vidéo."
        const val MSG_ERROR_FTV = "Les services de France Télévisions sont temporairement indisponibles."

        const val MSG_ERROR_OFFLINE = "L'accès à cette vidéo téléchargée est impossible."
        /**
         * OfflineNoSpaceError uses it as both message and detail.
         */
        const val MSG_ERROR_OFFLINE_NO_SPACE = "espace disque insuffisant"

        const val MSG_ERROR_GEO_LOCATOR="Erreur de géolocalisation."
        const val MSG_ERROR_TOKENIZATION="Erreur de tokenization."

        const val MSG_ERROR_CODEC = "Erreur Codec"
        const val MSG_ERROR_CODEC_AUDIO_DECODER = "Erreur Codec Audio Decoder."
        const val MSG_ERROR_CODEC_VIDEO_DECODER = "Erreur Codec Vidéo Decoder."
        const val MSG_ERROR_WARNING_AUDIO_CODEC = "Erreur Warning Audio Codec"
        const val MSG_ERROR_WARNING_VIDEO_CODEC = "Erreur Warning Video Codec"


        /**
         * Ends with a colon and a space, so it reads as a prefix; only VideoUnknowError uses it.
         */
        const val DETAIL_ERROR_PLAYER = "Player error : "
        /**
         * Shared detail for every entry from 4500 to 4515.
         */
        const val DETAIL_EXOPLAYER_ERROR = "Erreur ExoPlayer."
    }

}
