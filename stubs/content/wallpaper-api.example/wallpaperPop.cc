[
 {
  "id": "scenery1",
  "urlFixed": "http://wallpaper-api.example/images/scenery_1.png",
  "urlWide": "http://wallpaper-api.example/images/scenery_1.png"
 },
 {
  "id": "scenery2",
  "urlFixed": "http://wallpaper-api.example/images/scenery_2.png",
  "urlWide": "http://wallpaper-api.example/images/scenery_2.png"
 },
 {
  "id": "animal1",
  "urlFixed": "http://wallpaper-api.example/images/animal_1.png",
  "urlWide": "http://wallpaper-api.example/images/animal_1.png"
 },
 {
  "id": "animal2",
  "urlFixed": "http://wallpaper-api.example/images/animal_2.png",
  "urlWide": "http://wallpaper-api.example/images/animal_2.png"
 },
 {
  "id": "city1",
  "urlFixed": "http://wallpaper-api.example/images/city_1.png",
  "urlWide": "http://wallpaper-api.example/images/city_1.png"
 },
 {
  "id": "city2",
  "urlFixed": "http://wallpaper-api.example/images/city_2.png",
  "urlWide": "http://wallpaper-api.example/images/city_2.png"
 }
]