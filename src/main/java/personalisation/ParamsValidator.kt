package personalisation

/**
 * Checks that [RecommendationParams] carry a placement model, a placement name
 * and a serving config id.
 */
fun RecommendationParams.validate(): ParamsValidation = when {
    // Checks run in order, so only the first missing field is reported.
    placementModel.isNullOrBlank() -> ParamsValidation.Invalid("placementModel is missing or blank")
    placementName.isNullOrBlank() -> ParamsValidation.Invalid("placementName is missing or blank")
    servingConfigId.isBlank() -> ParamsValidation.Invalid("servingConfigId is missing or blank")
    else -> ParamsValidation.Valid
}
